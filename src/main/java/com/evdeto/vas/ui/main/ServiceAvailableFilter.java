/*
 * RxJava Predicate singleton. Each value is cast to ServiceDto and kept in a filtered stream only
 * when ServiceSearchPresenter.isDisplayedSafe returns true.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceAvailableFilter implements io.reactivex.functions.Predicate {

    public static final ServiceAvailableFilter INSTANCE = new ServiceAvailableFilter();

    private ServiceAvailableFilter() {
    }

    @Override
    public final boolean test(Object value) {
        return ServiceSearchPresenter.isDisplayedSafe((ServiceDto) value);
    }
}
