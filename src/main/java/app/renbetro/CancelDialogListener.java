package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Stateless, and every click goes to DorleTixSettingFragment.onCancelDialogClick, so one
 * shared instance serves all dialogs.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        DorleTixSettingFragment.onCancelDialogClick(p0, p1);
    }
}
