package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

/**
 * Sends every click and its view to LetteringSettingFragment.onTimeButtonClick for the captured
 * fragment.
 */
public final class LetteringSaveClickListener implements View.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringSaveClickListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(View view) {
        LetteringSettingFragment.onTimeButtonClick(service, view);
    }
}
