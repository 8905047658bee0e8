package com.evdeto.vas.ui.service.ralvarel;

import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

public class RalvaRelActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createFragment() {
        return new DialPlayerFragment();
    }

    @Override
    public void onBackPressed() {
        // The back press is held only while this check passes and the player fragment reports
        // unsaved changes; in every other case the base back handling runs.
        if (contentFragment != null && contentFragment.k3()) {
            DialPlayerFragment df = (DialPlayerFragment) contentFragment;
            if (df.isModified()) {
                showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save),
                        R.string.dialog_btn_confirm,
                        this::leaveWithoutSaving,
                        R.string.dialog_btn_cancel,
                        RalvaRelActivity::doNothing);
                return;
            }
        }
        super.onBackPressed();
    }

    private void leaveWithoutSaving(DialogInterface dialog, int which) {
        // Calls the base back handling directly, so confirming leaves the screen without rerunning
        // the modified check and reopening this dialog.
        RalvaRelActivity.super.onBackPressed();
    }

    /**
     * The cancel button only closes the dialog and the user stays on the screen.
     */
    private static void doNothing(DialogInterface dialog, int which) {
    }

    @Override
    public String toString() {
        return "\uc18c\ub9ac\uc0d8 \ud50c\ub7ec\uc2a4";
    }
}
