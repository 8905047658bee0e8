package com.evdeto.vas.ui.main;

import java.util.List;

/**
 * Hands each delivered list to the search presenter's forwardUpdateTarsServices without copying
 * it.
 */
public final class ServiceListConsumer2 implements n9.d_2 {

    public final ServiceSearchPresenter service;

    public ServiceListConsumer2(ServiceSearchPresenter service) {
        this.service = service;
    }

    @Override
    public final void d(Object value) {
        ServiceSearchPresenter.forwardUpdateTarsServices(this.service, (List) value);
    }
}
