package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import n9.g_2;

/**
 * Shared stateless instance. a is true exactly when hasMembers is true for the config.
 */
public final class LetteringConfigPredicate implements g_2 {
    
    public static final LetteringConfigPredicate instance = new LetteringConfigPredicate();
    
    private LetteringConfigPredicate() {
    }
    
    @Override
    public boolean a(Object config) {
        return LetteringSettingFragment.hasMembers((LetteringConfigDto) config);
    }
}
