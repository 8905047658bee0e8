package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.f_2;

/**
 * Holds no state, so one shared instance maps each ServiceDto through
 * IssueSafeNumberActivity.toServiceName.
 */
public final class ServiceDtoMapper implements f_2 {
    public static final ServiceDtoMapper INSTANCE = new ServiceDtoMapper();

    private ServiceDtoMapper() {}

    @Override
    public final Object d(Object obj) {
        return IssueSafeNumberActivity.toServiceName((ServiceDto) obj);
    }
}
