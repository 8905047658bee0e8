package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import n9.g_2;

/**
 * Shared stateless instance. a is true exactly when hasDefaultContentName is true for the config.
 */
public final class LetteringConfigFilter implements g_2 {
    
    public static final LetteringConfigFilter instance = new LetteringConfigFilter();
    
    private LetteringConfigFilter() {
    }
    
    @Override
    public boolean a(Object config) {
        return LetteringSettingFragment.hasDefaultContentName((LetteringConfigDto) config);
    }
}
