package app.globalmenu.callbacks;

import io.reactivex.functions.Predicate;

import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

/**
 * Shared stateless filter. Each value must be an Integer and is judged by checkIndexRange.
 */
public final class FaqIndexPredicate implements Predicate {
    public static final FaqIndexPredicate INSTANCE = new FaqIndexPredicate();

    private FaqIndexPredicate() {}

    @Override
    public boolean test(Object obj) throws Exception {
        return ServiceGuidePresenter.checkIndexRange((Integer) obj);
    }
}
