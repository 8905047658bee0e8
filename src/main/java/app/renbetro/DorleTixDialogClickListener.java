package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Passes the dialog and the clicked button index unchanged to dispatchRetryConfirmed for the
 * held DorleTixSettingFragment.
 */
public final class DorleTixDialogClickListener implements DialogInterface.OnClickListener {
    public final DorleTixSettingFragment fragment;

    public DorleTixDialogClickListener(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DorleTixSettingFragment.dispatchRetryConfirmed(this.fragment, dialogInterface, i);
    }
}
