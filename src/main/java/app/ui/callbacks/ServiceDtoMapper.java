package app.ui.callbacks;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import io.reactivex.functions.Function;
import app.service.ServiceItem;

/**
 * Shared RxJava Function that turns each ServiceDto into a new ServiceItem; the private
 * constructor leaves INSTANCE as the only instance.
 */
public final class ServiceDtoMapper implements Function {
    public static final ServiceDtoMapper INSTANCE = new ServiceDtoMapper();

    private ServiceDtoMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return new ServiceItem((ServiceDto) obj);
    }
}
