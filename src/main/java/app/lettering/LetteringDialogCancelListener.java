/*
 * Single stateless dialog listener that forwards the dialog and the pressed button index to
 * LetteringSettingFragment.onBasicDeleteCancel; no fragment is captured, so that handler is called
 * without one.
 */
package app.lettering;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

public final class LetteringDialogCancelListener implements DialogInterface.OnClickListener {
    
    public static final LetteringDialogCancelListener instance = new LetteringDialogCancelListener();
    
    private LetteringDialogCancelListener() {
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LetteringSettingFragment.onBasicDeleteCancel(dialog, which);
    }
}
