/*
 * Passes each click, with its view, to ContentsActivity.handleBackClicked for the activity
 * captured at construction, so one listener serves only that activity.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsClickListener implements View.OnClickListener {
    
    public final ContentsActivity activity;
    
    public ContentsClickListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        ContentsActivity.handleBackClicked(activity, view);
    }
}
