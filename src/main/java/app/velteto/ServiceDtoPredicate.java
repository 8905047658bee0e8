package app.velteto;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Shared stateless instance. Its argument must be a ServiceDto, which is passed to
 * BaseServiceActivity.accessIsServicePresent.
 */
public final class ServiceDtoPredicate implements io.reactivex.functions.Predicate {
    public static final ServiceDtoPredicate INSTANCE = new ServiceDtoPredicate();

    private ServiceDtoPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        ServiceDto serviceDto = (ServiceDto) obj;
        return BaseServiceActivity.accessIsServicePresent(serviceDto);
    }
}
