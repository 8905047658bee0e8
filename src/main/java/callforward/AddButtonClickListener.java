package callforward;

import android.view.View;

import com.evdeto.vas.ui.service.callForward.CallForwardFragment;

/**
 * Routes a view click to openContactPickerAction, passing the fragment captured at construction.
 */
public final class AddButtonClickListener implements View.OnClickListener {
    public final CallForwardFragment owner;

    public AddButtonClickListener(CallForwardFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallForwardFragment.openContactPickerAction(owner, view);
    }
}
