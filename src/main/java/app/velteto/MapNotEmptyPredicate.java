package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import java.util.Map;

/**
 * Shared stateless instance. The argument must be a Map, checked by
 * BaseServiceActivity.isMapNotEmpty.
 */
public final class MapNotEmptyPredicate implements n9.g_2 {
    public static final MapNotEmptyPredicate INSTANCE = new MapNotEmptyPredicate();

    private MapNotEmptyPredicate() {
    }

    @Override
    public final boolean a(Object obj) {
        Map map = (Map) obj;
        return BaseServiceActivity.isMapNotEmpty(map);
    }
}
