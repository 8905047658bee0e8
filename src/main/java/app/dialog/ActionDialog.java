package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Dialog with an action button and a close button. The action button reports RESULT_OK to the
 * target fragment under its request code; both buttons dismiss. Only the click bridges its
 * listeners call exist; nothing in the app opens it.
 */
public class ActionDialog extends DialogFragment {

    public static void onActionButtonClick(ActionDialog dialog, View view) {
        dialog.handleAction();
    }

    public static void onCloseButtonClick(ActionDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    private void handleAction() {
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        dismissAllowingStateLoss();
    }
}
