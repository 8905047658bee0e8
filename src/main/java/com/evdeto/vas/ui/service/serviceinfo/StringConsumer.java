/*
 * Passes its captured string and the received object, cast to ServiceInfoView, to
 * ServiceInfoPresenter.applyString.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class StringConsumer implements ValueConsumer {
    public final String value;

    public StringConsumer(String str) {
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.applyString(this.value, (ServiceInfoView) obj);
    }
}
