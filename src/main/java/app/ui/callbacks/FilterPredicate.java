/*
 * Supplies one shared, stateless RxJava predicate that keeps a service item only when
 * MyListFragment.isShownSafe accepts it.
 */
package app.ui.callbacks;

import app.service.ServiceBase;
import com.evdeto.vas.ui.main.MyListFragment;

import io.reactivex.functions.Predicate;

public final class FilterPredicate implements Predicate<ServiceBase> {
    public static final FilterPredicate INSTANCE = new FilterPredicate();

    /**
     * Private, so INSTANCE is the only object ever made.
     */
    private FilterPredicate() {
    }

    @Override
    public final boolean test(ServiceBase serviceBase) {
        return MyListFragment.isShownSafe(serviceBase);
    }
}
