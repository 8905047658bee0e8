package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import java.util.Map;

import io.reactivex.functions.Predicate;

/**
 * This shared predicate holds no state. It casts to Map and returns
 * IssueSafeNumberActivity.accessIsMapPresent.
 */
public final class MapPredicate implements Predicate {
    public static final MapPredicate INSTANCE = new MapPredicate();

    private MapPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return IssueSafeNumberActivity.accessIsMapPresent((Map) obj);
    }
}
