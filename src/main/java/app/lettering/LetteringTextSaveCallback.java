package app.lettering;

import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import n9.d_2;

/**
 * Captures a position up front so the later String result reaches showBasicLettering together with
 * it.
 */
public final class LetteringTextSaveCallback implements d_2 {
    
    public final LetteringSettingFragment service;
    public final int position;
    
    public LetteringTextSaveCallback(LetteringSettingFragment service, int position) {
        this.service = service;
        this.position = position;
    }
    
    @Override
    public void d(Object data) {
        LetteringSettingFragment.showBasicLettering(service, position, (String) data);
    }
}
