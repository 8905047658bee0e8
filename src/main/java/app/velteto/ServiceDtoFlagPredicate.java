/*
 * Stateless RxJava predicate, shared through INSTANCE, that returns
 * ServiceInfoFragment.checkServiceJoined for each ServiceDto item; an item of another type throws
 * ClassCastException.
 */
package app.velteto;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceDtoFlagPredicate implements io.reactivex.functions.Predicate {
    public static final ServiceDtoFlagPredicate INSTANCE = new ServiceDtoFlagPredicate();

    private ServiceDtoFlagPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ServiceInfoFragment.checkServiceJoined((ServiceDto) obj);
    }
}
