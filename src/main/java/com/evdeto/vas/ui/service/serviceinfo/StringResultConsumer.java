/*
 * Holds a presenter and a string. On accept, it passes both with the received object, cast to
 * ServiceInfoView, to ServiceInfoPresenter.applyStringResult.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class StringResultConsumer implements ValueConsumer {
    public final String value;
    public final ServiceInfoPresenter presenter;

    public StringResultConsumer(ServiceInfoPresenter serviceInfoPresenter, String str) {
        this.presenter = serviceInfoPresenter;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.applyStringResult(this.presenter, this.value, (ServiceInfoView) obj);
    }
}
