package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import java.util.Map;

/**
 * Shared stateless instance. The argument must be a Map, checked by
 * BaseServiceActivity.accessIsMapPresent.
 */
public final class MapNotEmptyPredicate implements io.reactivex.functions.Predicate {
    public static final MapNotEmptyPredicate INSTANCE = new MapNotEmptyPredicate();

    private MapNotEmptyPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        Map map = (Map) obj;
        return BaseServiceActivity.accessIsMapPresent(map);
    }
}
