/*
 * Captures a presenter, a string and a ServiceDto. Each accept passes them with the received
 * object, cast to ServiceInfoView, to ServiceInfoPresenter.applyServiceResult; any other type
 * throws ClassCastException.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public final class ServiceDtoConsumer implements ValueConsumer {
    public final String value;
    public final ServiceInfoPresenter presenter;
    public final ServiceDto service;

    public ServiceDtoConsumer(ServiceInfoPresenter serviceInfoPresenter, String str, ServiceDto serviceDto) {
        this.presenter = serviceInfoPresenter;
        this.value = str;
        this.service = serviceDto;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.applyServiceResult(this.presenter, this.value, this.service, (ServiceInfoView) obj);
    }
}
