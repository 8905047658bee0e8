package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

/**
 * Sends every click and its view to LetteringSettingFragment.onIndividualButtonClick for the captured
 * fragment.
 */
public final class LetteringViewClickListener implements View.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringViewClickListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(View v) {
        LetteringSettingFragment.onIndividualButtonClick(service, v);
    }
}
