/*
 * Shared stateless predicate that keeps a LetteringConfigDto exactly when
 * LetteringSettingFragment.hasMembers returns true for it; inputs of another type throw
 * ClassCastException on the cast.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Predicate;

public final class LetteringConfigPredicate implements Predicate {
    
    public static final LetteringConfigPredicate instance = new LetteringConfigPredicate();
    
    private LetteringConfigPredicate() {
    }
    
    @Override
    public boolean test(Object config) {
        return LetteringSettingFragment.hasMembers((LetteringConfigDto) config);
    }
}
