/*
 * Stateless shared predicate that keeps a Content exactly when LetteringPresenter.containsNotInUse
 * returns true for it; a value that is not a Content throws ClassCastException.
 */
package app.lettering;

import com.evdeto.vas.model.remote.dto.LetteringContentDto;
import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

import io.reactivex.functions.Predicate;

public final class ContentValidator implements Predicate {
    
    public static final ContentValidator instance = new ContentValidator();
    
    private ContentValidator() {
    }
    
    @Override
    public boolean test(Object content) {
        return LetteringPresenter.containsNotInUse((LetteringContentDto.Content) content);
    }
}
