/*
 * Dialog button listener that ties a TarsDialSettingFragment to onDeleteSettingAction. It passes
 * the dialog and the clicked button index through unchanged, so the fragment method decides what
 * the button means.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsConfirmDialogListener implements DialogInterface.OnClickListener {
    public final TarsDialSettingFragment fragment;

    public TarsConfirmDialogListener(TarsDialSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.onDeleteSettingAction(this.fragment, dialogInterface, i);
    }
}
