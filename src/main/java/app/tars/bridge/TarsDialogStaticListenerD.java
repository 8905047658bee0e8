/*
 * Shared, stateless dialog listener. The private constructor leaves instance as its only object.
 * Each click goes to the static TarsDialSettingFragment.ignoreAlertDialog with the dialog and the
 * button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsDialogStaticListenerD implements DialogInterface.OnClickListener {
    public static final TarsDialogStaticListenerD instance = new TarsDialogStaticListenerD();

    private TarsDialogStaticListenerD() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.ignoreAlertDialog(dialogInterface, i);
    }
}
