/*
 * Dialog button listener that forwards each click to the static
 * TarsDialSettingFragment.onNoopDialogClick without any fragment reference.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class TarsNoopDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog; the private constructor prevents
     * further instances.
     */
    public static final TarsNoopDialogListener INSTANCE = new TarsNoopDialogListener();

    private TarsNoopDialogListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        TarsDialSettingFragment.onNoopDialogClick(dialogInterface, i10);
    }
}
