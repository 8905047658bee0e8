/*
 * Shared stateless predicate that passes a LetteringConfigDto exactly when
 * LetteringSettingFragment.hasDefaultContentName returns true for it; a value of another type
 * throws ClassCastException on the cast.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Predicate;

public final class LetteringConfigFilter implements Predicate {
    
    public static final LetteringConfigFilter instance = new LetteringConfigFilter();
    
    private LetteringConfigFilter() {
    }
    
    @Override
    public boolean test(Object config) {
        return LetteringSettingFragment.hasDefaultContentName((LetteringConfigDto) config);
    }
}
