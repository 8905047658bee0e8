package app.ui.callbacks;

import app.service.ServiceBase;
import com.evdeto.vas.ui.main.MyListFragment;

import n9.g_2;

/**
 * It is stateless, so one shared INSTANCE serves every caller, and the private constructor
 * prevents other instances.
 */
public final class FilterPredicate implements g_2<ServiceBase> {
    public static final FilterPredicate INSTANCE = new FilterPredicate();

    private FilterPredicate() {
    }

    @Override
    public final boolean a(ServiceBase serviceBase) {
        return MyListFragment.forwardNotSelected(serviceBase);
    }
}
