package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Function;

/**
 * Holds no state, so one shared instance maps each ServiceDto through
 * IssueSafeNumberActivity.accessGetServiceName.
 */
public final class ServiceDtoMapper implements Function {
    public static final ServiceDtoMapper INSTANCE = new ServiceDtoMapper();

    private ServiceDtoMapper() {}

    @Override
    public final Object apply(Object obj) {
        return IssueSafeNumberActivity.accessGetServiceName((ServiceDto) obj);
    }
}
