/*
 * Shared, stateless dialog listener. The private constructor leaves instance as its only object.
 * Each click goes to the static TarsDialSettingFragment.ignoreNoticeDialog with the dialog and the
 * button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsDialogStaticListenerB implements DialogInterface.OnClickListener {
    public static final TarsDialogStaticListenerB instance = new TarsDialogStaticListenerB();

    private TarsDialogStaticListenerB() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.ignoreNoticeDialog(dialogInterface, i);
    }
}
