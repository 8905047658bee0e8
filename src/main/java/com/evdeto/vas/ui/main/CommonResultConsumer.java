/*
 * Casts each received value to CommonResultDto and passes it, with the stored ServiceItem, to
 * ServiceSearchPresenter.applyAutoResponseFlagSafe.
 */
package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.service.ServiceItem;

public final class CommonResultConsumer implements app.callback2.ValueConsumer {

    public final ServiceItem target;

    public CommonResultConsumer(ServiceItem target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSearchPresenter.applyAutoResponseFlagSafe(target, (CommonResultDto) obj);
    }
}
