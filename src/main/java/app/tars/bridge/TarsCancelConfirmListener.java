/*
 * Dialog button listener that ties a TarsDialSettingFragment to onReplaceConfirmedAction. It
 * passes the dialog and the clicked button index through unchanged, so the fragment method decides
 * what the button means.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsCancelConfirmListener implements DialogInterface.OnClickListener {
    public final TarsDialSettingFragment fragment;

    public TarsCancelConfirmListener(TarsDialSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.onReplaceConfirmedAction(this.fragment, dialogInterface, i);
    }
}
