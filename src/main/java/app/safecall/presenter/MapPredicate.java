package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import java.util.Map;

import n9.g_2;

/**
 * This shared predicate holds no state. It casts to Map and returns
 * IssueSafeNumberActivity.isMapPresent.
 */
public final class MapPredicate implements g_2 {
    public static final MapPredicate INSTANCE = new MapPredicate();

    private MapPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return IssueSafeNumberActivity.isMapPresent((Map) obj);
    }
}
