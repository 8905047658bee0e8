/*
 * Shared stateless function that maps a LetteringConfigDto to whatever
 * LetteringSettingFragment.defaultContentNameOf returns for it; inputs of any other type throw
 * ClassCastException on the cast.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringConfigDto;
import com.evdeto.vas.ui.service.lettering.LetteringSettingFragment;

import io.reactivex.functions.Function;

public final class LetteringConfigMapper implements Function {
    
    public static final LetteringConfigMapper instance = new LetteringConfigMapper();
    
    private LetteringConfigMapper() {
    }
    
    @Override
    public Object apply(Object config) {
        return LetteringSettingFragment.defaultContentNameOf((LetteringConfigDto) config);
    }
}
