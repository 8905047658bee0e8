/*
 * Dialog button listener that forwards the captured fragment, the dialog and the pressed button
 * index to LetteringSettingFragment.onBasicDeleteConfirm, whichever button of the dialog it is
 * attached to.
 */
package app.lettering;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

public final class LetteringDialogDismissListener implements DialogInterface.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringDialogDismissListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LetteringSettingFragment.onBasicDeleteConfirm(service, dialog, which);
    }
}
