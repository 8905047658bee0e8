/*
 * Stateless dialog button listener kept as one shared INSTANCE behind a private constructor. It
 * passes the dialog and the pressed button id to the static CallBlockFragment.handleDialogClick.
 */
package app.callblock.ui;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.callBlock.CallBlockFragment;

public final class CallBlockDialogClickListener implements DialogInterface.OnClickListener {
    public static final CallBlockDialogClickListener INSTANCE = new CallBlockDialogClickListener();

    private CallBlockDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallBlockFragment.handleDialogClick(dialog, which);
    }

}
