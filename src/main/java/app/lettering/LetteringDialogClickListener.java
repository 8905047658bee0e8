package app.lettering;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

/**
 * Forwards the dialog and the pressed button to LetteringSettingFragment.onTimeDeleteConfirm
 * along with the captured fragment.
 */
public final class LetteringDialogClickListener implements DialogInterface.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringDialogClickListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LetteringSettingFragment.onTimeDeleteConfirm(service, dialog, which);
    }
}
