package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Predicate;

/**
 * This shared predicate holds no state. It casts to ServiceDto and returns
 * IssueSafeNumberActivity.accessIsServicePresent.
 */
public final class ServiceDtoPredicate implements Predicate {
    public static final ServiceDtoPredicate INSTANCE = new ServiceDtoPredicate();

    private ServiceDtoPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return IssueSafeNumberActivity.accessIsServicePresent((ServiceDto) obj);
    }
}
