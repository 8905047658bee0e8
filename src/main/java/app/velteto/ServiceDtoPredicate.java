package app.velteto;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Shared stateless instance. Its argument must be a ServiceDto, which is passed to
 * BaseServiceActivity.isServiceAvailable.
 */
public final class ServiceDtoPredicate implements n9.g_2 {
    public static final ServiceDtoPredicate INSTANCE = new ServiceDtoPredicate();

    private ServiceDtoPredicate() {
    }

    @Override
    public final boolean a(Object obj) {
        ServiceDto serviceDto = (ServiceDto) obj;
        return BaseServiceActivity.isServiceAvailable(serviceDto);
    }
}
