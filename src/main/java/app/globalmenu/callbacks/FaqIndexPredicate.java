package app.globalmenu.callbacks;

import functions.Predicate;

import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Shared stateless filter. Each value must be an Integer and is judged by isIndexAllowed.
 */
public final class FaqIndexPredicate implements Predicate {
    public static final FaqIndexPredicate INSTANCE = new FaqIndexPredicate();

    private FaqIndexPredicate() {}

    @Override
    public boolean test(Object obj) {
        return ServiceGuidePresenter.isIndexAllowed((Integer) obj);
    }
}
