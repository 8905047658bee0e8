/*
 * Stateless RxJava mapping function, shared through INSTANCE, that turns the matched ServiceDto
 * into its name field for the title consumer.
 */
package ui.service.base;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceNameMapper implements io.reactivex.functions.Function {
    public static final ServiceNameMapper INSTANCE = new ServiceNameMapper();

    private ServiceNameMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ServiceBaseActivity.mapServiceName((ServiceDto) obj);
    }
}
