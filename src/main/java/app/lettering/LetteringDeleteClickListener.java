package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

/**
 * Sends every click and its view to LetteringSettingFragment.onTimeDeleteButtonClick for the captured
 * fragment.
 */
public final class LetteringDeleteClickListener implements View.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringDeleteClickListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(View view) {
        LetteringSettingFragment.onTimeDeleteButtonClick(service, view);
    }
}
