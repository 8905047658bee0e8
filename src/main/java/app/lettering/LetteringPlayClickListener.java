package app.lettering;

import android.view.View;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

/**
 * Sends every click and its view to LetteringSettingFragment.onBasicButtonClick for the captured
 * fragment.
 */
public final class LetteringPlayClickListener implements View.OnClickListener {
    
    public final LetteringSettingFragment service;
    
    public LetteringPlayClickListener(LetteringSettingFragment service) {
        this.service = service;
    }
    
    @Override
    public void onClick(View view) {
        LetteringSettingFragment.onBasicButtonClick(service, view);
    }
}
