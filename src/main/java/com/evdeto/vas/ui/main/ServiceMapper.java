package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

/**
 * Maps each ServiceDto to a ServiceItem through RecommendedPresenter.toItemSafe. Stateless and
 * shared.
 */
public final class ServiceMapper implements n9.f_2 {
    public static final ServiceMapper instance = new ServiceMapper();

    private ServiceMapper() {
    }

    @Override
    public final Object d(Object serviceDto) {
        return RecommendedPresenter.toItemSafe((ServiceDto) serviceDto);
    }
}
