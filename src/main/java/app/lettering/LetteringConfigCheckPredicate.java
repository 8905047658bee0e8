package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import n9.g_2;

/**
 * Shared stateless instance. a is true exactly when LetteringSettingFragment.hasTimeLettering is
 * true for the config.
 */
public final class LetteringConfigCheckPredicate implements g_2 {
    
    public static final LetteringConfigCheckPredicate instance = new LetteringConfigCheckPredicate();
    
    private LetteringConfigCheckPredicate() {
    }
    
    @Override
    public boolean a(Object config) {
        return LetteringSettingFragment.hasTimeLettering((LetteringConfigDto) config);
    }
}
