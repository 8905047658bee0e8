package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Stateless, and every click goes to DorleTixSettingFragment.onConfirmDialogClick, so one
 * shared instance serves all dialogs.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public static final ConfirmDialogListener INSTANCE = new ConfirmDialogListener();

    private ConfirmDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        DorleTixSettingFragment.onConfirmDialogClick(p0, p1);
    }
}
