/*
 * Forwards each click and its view to ContentsActivity.handleConfirmClicked for the captured
 * activity; nothing is done here besides that one call.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsEditClickListener implements View.OnClickListener {
    
    public final ContentsActivity activity;
    
    public ContentsEditClickListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        ContentsActivity.handleConfirmClicked(activity, view);
    }
}
