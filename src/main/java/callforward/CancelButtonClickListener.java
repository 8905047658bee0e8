package callforward;

import android.view.View;

import com.evdeto.vas.ui.service.callForward.CallForwardFragment;

/**
 * Routes a view click to showCancelConfirmAction, passing the fragment captured at construction.
 */
public final class CancelButtonClickListener implements View.OnClickListener {
    public final CallForwardFragment owner;

    public CancelButtonClickListener(CallForwardFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallForwardFragment.showCancelConfirmAction(owner, view);
    }
}
