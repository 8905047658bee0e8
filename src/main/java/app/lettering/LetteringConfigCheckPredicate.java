package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Predicate;

/**
 * Shared stateless instance. a is true exactly when LetteringSettingFragment.hasTimeContentName is
 * true for the config.
 */
public final class LetteringConfigCheckPredicate implements Predicate {
    
    public static final LetteringConfigCheckPredicate instance = new LetteringConfigCheckPredicate();
    
    private LetteringConfigCheckPredicate() {
    }
    
    @Override
    public boolean test(Object config) {
        return LetteringSettingFragment.hasTimeContentName((LetteringConfigDto) config);
    }
}
