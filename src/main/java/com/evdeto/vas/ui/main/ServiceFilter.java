/*
 * Shared RxJava Predicate for the recommended pipeline: a ServiceDto passes only when
 * RecommendedPresenter.isVisibleAndUnjoinedSafe returns true.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceFilter implements io.reactivex.functions.Predicate {
    public static final ServiceFilter instance = new ServiceFilter();

    private ServiceFilter() {
    }

    @Override
    public final boolean test(Object serviceDto) {
        return RecommendedPresenter.isVisibleAndUnjoinedSafe((ServiceDto) serviceDto);
    }
}
