/*
 * Screen that shows a DialPlayerFragment and guards against leaving it with unsaved edits. If back
 * is pressed while the fragment is visible and reports isModified, a two-button confirm dialog
 * appears instead of closing the screen. The confirm listener is built around this activity, and
 * leaveAfterConfirm gives code outside the class a route to the private leaveWithoutSaving. In
 * every other case, back behaves as it does in the base activity.
 */
package com.evdeto.vas.ui.service.ralvarel;

import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.ralvarel.listeners.RalvaRelDefaultDialogListener;
import app.ralvarel.listeners.RalvaRelDialogClickListener;
import app.velteto.ServiceDetailBaseFragment;

public class RalvaRelActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new DialPlayerFragment();
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null && contentFragment.isVisible()) {
            DialPlayerFragment df = (DialPlayerFragment) contentFragment;
            if (df.isModified()) {
                showResTwoButtonDialog(getString(R.string.dialog_msg_tars_cancel_save),
                        R.string.dialog_btn_confirm,
                        new RalvaRelDialogClickListener(this),
                        R.string.dialog_btn_cancel,
                        RalvaRelDefaultDialogListener.instance);
                return;
            }
        }
        super.onBackPressed();
    }

    private void leaveWithoutSaving(DialogInterface dialog, int which) {
        // Calls the base class directly so the modified check in this class's onBackPressed is
        // skipped; going through onBackPressed would raise the dialog again.
        RalvaRelActivity.super.onBackPressed();
    }

    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    public static void leaveAfterConfirm(RalvaRelActivity activity, DialogInterface dialog, int which) {
        activity.leaveWithoutSaving(dialog, which);
    }

    @Override
    public String toString() {
        return "\uc18c\ub9ac\uc0d8 \ud50c\ub7ec\uc2a4";
    }
}
