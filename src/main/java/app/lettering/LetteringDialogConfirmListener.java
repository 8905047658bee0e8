/*
 * Single stateless dialog listener that forwards the dialog and the pressed button index to
 * LetteringSettingFragment.onTimeDeleteCancel; it captures no fragment, unlike
 * LetteringDialogDismissListener.
 */
package app.lettering;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

public final class LetteringDialogConfirmListener implements DialogInterface.OnClickListener {
    
    public static final LetteringDialogConfirmListener instance = new LetteringDialogConfirmListener();
    
    private LetteringDialogConfirmListener() {
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LetteringSettingFragment.onTimeDeleteCancel(dialog, which);
    }
}
