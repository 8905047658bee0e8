/*
 * Passes each editor action from a TextView to the static handleEditorAction along with the
 * captured activity.
 */
package app.globalmenu.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evdeto.vas.ui.globalmenu.RecommendAgencyActivity;

public final class RecommendAgencyEditorActionListener implements TextView.OnEditorActionListener {
    public final RecommendAgencyActivity activity;

    public RecommendAgencyEditorActionListener(RecommendAgencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The boolean result is returned as is, so handleEditorAction decides whether the action
        // counts as consumed.
        return RecommendAgencyActivity.handleEditorAction(activity, textView, actionId, keyEvent);
    }
}
