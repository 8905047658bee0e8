package ui.service.base;

import java.util.Map;

/**
 * Drops a LiveData that has no value yet, so the naCode lookup never dereferences null.
 */
public final class MapNonNullPredicate implements n9.g_2 {
    public static final MapNonNullPredicate INSTANCE = new MapNonNullPredicate();

    private MapNonNullPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return ServiceBaseActivity.filterMapNonNull((Map) obj);
    }
}
