package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Stateless, and every click goes to DorleTixSettingFragment.onDismissDialogClick, so one
 * shared instance serves all dialogs.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        DorleTixSettingFragment.onDismissDialogClick(p0, p1);
    }
}
