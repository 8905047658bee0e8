/*
 * Receives a CommonResultDto and passes it, with the held ServiceSearchPresenter, to
 * onTarsInfoErrorSafe; any other value type makes accept throw ClassCastException.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ServiceResultConsumer implements ValueConsumer {

    public final ServiceSearchPresenter service;

    public ServiceResultConsumer(ServiceSearchPresenter service) {
        this.service = service;
    }

    @Override
    public final void accept(Object value) {
        ServiceSearchPresenter.onTarsInfoErrorSafe(this.service, (CommonResultDto) value);
    }
}
