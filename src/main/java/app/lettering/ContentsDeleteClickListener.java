/*
 * Forwards each click and its view to ContentsActivity.handleAddContactClicked for the captured
 * activity; that handler is called whatever view fired the click.
 */
package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.ContentsActivity;

public final class ContentsDeleteClickListener implements View.OnClickListener {
    
    public final ContentsActivity activity;
    
    public ContentsDeleteClickListener(ContentsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        ContentsActivity.handleAddContactClicked(activity, view);
    }
}
