/*
 * RxJava Consumer that receives a List and forwards it to
 * ServiceSearchPresenter.onServicesLoadedSafe, together with the presenter and TarsServiceView
 * fixed at construction; a non-List value fails the cast.
 */
package com.evdeto.vas.ui.main;

import java.util.List;

public final class ServiceFilteredConsumer implements io.reactivex.functions.Consumer {

    public final ServiceSearchPresenter service;
    public final TarsServiceView filter;

    public ServiceFilteredConsumer(ServiceSearchPresenter service, TarsServiceView filter) {
        this.service = service;
        this.filter = filter;
    }

    @Override
    public final void accept(Object value) {
        ServiceSearchPresenter.onServicesLoadedSafe(this.service, this.filter, (List) value);
    }
}
