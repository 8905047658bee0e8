package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.g_2;

/**
 * This shared predicate holds no state. It casts to ServiceDto and returns
 * IssueSafeNumberActivity.isServicePresent.
 */
public final class ServiceDtoPredicate implements g_2 {
    public static final ServiceDtoPredicate INSTANCE = new ServiceDtoPredicate();

    private ServiceDtoPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return IssueSafeNumberActivity.isServicePresent((ServiceDto) obj);
    }
}
