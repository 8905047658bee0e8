/*
 * Stateless dialog button listener shared through INSTANCE. It passes the DialogInterface and the
 * clicked button value to AutoReplyActivity.onDialogDismissClick.
 */
package app.alvenix.callback;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AutoReplyActivity.onDialogDismissClick(dialogInterface, which);
    }
}
