/*
 * Carries a fragment, a config and a position fixed at construction, and when a LetteringConfigDto
 * arrives passes all four to LetteringSettingFragment.updateMemberLettering. The captured config
 * and the delivered one are separate arguments, so the handler receives both.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Consumer;

public final class LetteringConfigSaveCallback implements Consumer {
    
    public final LetteringSettingFragment service;
    public final LetteringConfigDto config;
    public final int position;
    
    public LetteringConfigSaveCallback(LetteringSettingFragment service, LetteringConfigDto config, int position) {
        this.service = service;
        this.config = config;
        this.position = position;
    }
    
    @Override
    public void accept(Object data) {
        LetteringSettingFragment.updateMemberLettering(service, config, position, (LetteringConfigDto) data);
    }
}
