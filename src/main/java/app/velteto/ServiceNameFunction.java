/*
 * RxJava mapping step that casts each element to ServiceDto and emits the value
 * BaseServiceActivity.accessGetServiceName returns for it.
 */
package app.velteto;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Shared stateless instance; maps a service to its name.
 */
public final class ServiceNameFunction implements io.reactivex.functions.Function {
    public static final ServiceNameFunction INSTANCE = new ServiceNameFunction();

    private ServiceNameFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Elements that are not ServiceDto throw ClassCastException.
        return BaseServiceActivity.accessGetServiceName((ServiceDto) obj);
    }
}
