/*
 * Shared RxJava Function that turns each ServiceDto into a ListItem via
 * RecommendedPresenter.toItemSafe, which builds a ServiceItem.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceMapper implements io.reactivex.functions.Function {
    public static final ServiceMapper instance = new ServiceMapper();

    private ServiceMapper() {
    }

    @Override
    public final Object apply(Object serviceDto) {
        return RecommendedPresenter.toItemSafe((ServiceDto) serviceDto);
    }
}
