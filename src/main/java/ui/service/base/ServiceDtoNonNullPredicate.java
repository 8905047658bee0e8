/*
 * Stateless RxJava predicate, shared through INSTANCE, that drops the chain's item when no
 * ServiceDto matched the activity's naCode, so the name mapping never sees null.
 */
package ui.service.base;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceDtoNonNullPredicate implements io.reactivex.functions.Predicate {
    public static final ServiceDtoNonNullPredicate INSTANCE = new ServiceDtoNonNullPredicate();

    private ServiceDtoNonNullPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ServiceBaseActivity.filterServiceDtoNonNull((ServiceDto) obj);
    }
}
