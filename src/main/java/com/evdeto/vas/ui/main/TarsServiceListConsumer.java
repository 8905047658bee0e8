package com.evdeto.vas.ui.main;

import java.util.List;

/**
 * Hands each delivered list to the search presenter's updateTarsServicesSafe without copying
 * it.
 */
public final class TarsServiceListConsumer implements io.reactivex.functions.Consumer {

    public final ServiceSearchPresenter service;

    public TarsServiceListConsumer(ServiceSearchPresenter service) {
        this.service = service;
    }

    @Override
    public final void accept(Object value) {
        ServiceSearchPresenter.updateTarsServicesSafe(this.service, (List) value);
    }
}
