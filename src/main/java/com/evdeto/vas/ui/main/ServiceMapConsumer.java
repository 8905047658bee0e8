/*
 * Holds a ServiceSearchPresenter and a raw Map, so each instance is tied to one map. When a
 * TarsServiceView is delivered, it calls ServiceSearchPresenter.loadTarsInfoSafe with all three.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

import java.util.Map;

public final class ServiceMapConsumer implements ValueConsumer {

    public final ServiceSearchPresenter service;
    public final Map serviceMap;

    public ServiceMapConsumer(ServiceSearchPresenter service, Map serviceMap) {
        this.service = service;
        this.serviceMap = serviceMap;
    }

    @Override
    public final void accept(Object value) {
        ServiceSearchPresenter.loadTarsInfoSafe(this.service, this.serviceMap, (TarsServiceView) value);
    }
}
