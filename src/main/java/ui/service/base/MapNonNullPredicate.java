/*
 * Stateless RxJava predicate, shared through INSTANCE, that drops a null service map so the later
 * naCode lookup never runs on null.
 */
package ui.service.base;

import java.util.Map;

public final class MapNonNullPredicate implements io.reactivex.functions.Predicate {
    public static final MapNonNullPredicate INSTANCE = new MapNonNullPredicate();

    private MapNonNullPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ServiceBaseActivity.filterMapNonNull((Map) obj);
    }
}
