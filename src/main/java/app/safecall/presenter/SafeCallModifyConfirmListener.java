package app.safecall.presenter;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

/**
 * Forwards every click, with its dialog and button index, to SafeCallFragment.onModifyConfirmCallback for
 * the held fragment.
 */
public final class SafeCallModifyConfirmListener implements DialogInterface.OnClickListener {
    public final SafeCallFragment fragment;

    public SafeCallModifyConfirmListener(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SafeCallFragment.onModifyConfirmCallback(fragment, dialogInterface, i);
    }
}
