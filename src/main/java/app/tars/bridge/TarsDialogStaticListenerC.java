/*
 * Shared, stateless dialog listener. The private constructor leaves instance as its only object.
 * Each click goes to the static TarsDialSettingFragment.dismissDialogAction with the dialog and
 * the button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsDialogStaticListenerC implements DialogInterface.OnClickListener {
    public static final TarsDialogStaticListenerC instance = new TarsDialogStaticListenerC();

    private TarsDialogStaticListenerC() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsDialSettingFragment.dismissDialogAction(dialogInterface, i);
    }
}
