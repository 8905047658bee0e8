/*
 * Stateless RxJava function, shared through INSTANCE, that maps each ServiceDto to whatever
 * ServiceInfoFragment.getServiceNaCode returns; an input that is not a ServiceDto throws
 * ClassCastException.
 */
package app.velteto;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceDtoToObjectMapper implements io.reactivex.functions.Function {
    public static final ServiceDtoToObjectMapper INSTANCE = new ServiceDtoToObjectMapper();

    private ServiceDtoToObjectMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ServiceInfoFragment.getServiceNaCode((ServiceDto) obj);
    }
}
