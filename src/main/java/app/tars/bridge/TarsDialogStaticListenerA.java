/*
 * Shared, stateless dialog listener. The private constructor leaves instance as its only object.
 * Each click goes to the static TarsDialSettingFragment.dismissConfirmDialog with the dialog and
 * the button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsDialogStaticListenerA implements DialogInterface.OnClickListener {
    public static final TarsDialogStaticListenerA instance = new TarsDialogStaticListenerA();

    private TarsDialogStaticListenerA() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.dismissConfirmDialog(dialogInterface, i);
    }
}
