package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import n9.f_2;

/**
 * Shared stateless instance. d maps a LetteringConfigDto to the result of getDefaultContentName.
 */
public final class LetteringConfigMapper implements f_2 {
    
    public static final LetteringConfigMapper instance = new LetteringConfigMapper();
    
    private LetteringConfigMapper() {
    }
    
    @Override
    public Object d(Object config) {
        return LetteringSettingFragment.getDefaultContentName((LetteringConfigDto) config);
    }
}
