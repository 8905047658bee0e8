package ui.service.base;

import com.evdeto.vas.model.remote.dto.ServiceDto;

/**
 * Drops a service missing for the current naCode, so the name mapper never receives null.
 */
public final class ServiceDtoNonNullPredicate implements n9.g_2 {
    public static final ServiceDtoNonNullPredicate INSTANCE = new ServiceDtoNonNullPredicate();

    private ServiceDtoNonNullPredicate() {}

    @Override
    public final boolean a(Object obj) {
        return ServiceBaseActivity.filterServiceDtoNonNull((ServiceDto) obj);
    }
}
