package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServiceListAdapter;

import io.reactivex.functions.Predicate;
import app.service.ViewItem;

/**
 * Shared RxJava Predicate that keeps only the values that ServiceListAdapter.isServiceCard
 * accepts. Each value must be a ViewItem, or the cast throws ClassCastException.
 */
public final class ServiceFilterPredicate implements Predicate<Object> {
    public static final ServiceFilterPredicate INSTANCE = new ServiceFilterPredicate();

    private ServiceFilterPredicate() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return ServiceListAdapter.isServiceCard((ViewItem) obj);
    }
}
