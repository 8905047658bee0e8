package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Stateless, and every click goes to DorleTixSettingFragment.onServiceDeleteDialogClick, so
 * one shared instance is enough.
 */
public final class ServiceDeleteDialogListener implements DialogInterface.OnClickListener {
    public static final ServiceDeleteDialogListener INSTANCE = new ServiceDeleteDialogListener();

    private ServiceDeleteDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        DorleTixSettingFragment.onServiceDeleteDialogClick(p0, p1);
    }
}
