/*
 * Holds no state, so the single INSTANCE can be set on any dialog; each button click passes the
 * dialog and the button id to ignoreDialogClick.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {}

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ServiceLeavePresenter.ignoreDialogClick(dialogInterface, which);
    }
}
