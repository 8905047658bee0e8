/*
 * Forwards a view click to RecommendAgencyActivity.handleConfirmClick with the activity captured
 * at construction, so this listener instance stays bound to that one activity.
 */
package app.globalmenu.callbacks;

import android.view.View;

import com.evdeto.vas.ui.globalmenu.RecommendAgencyActivity;

public final class RecommendAgencyClickListener implements View.OnClickListener {
    public final RecommendAgencyActivity activity;

    public RecommendAgencyClickListener(RecommendAgencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RecommendAgencyActivity.handleConfirmClick(activity, view);
    }
}
