/*
 * Holds a result and, when accepted, passes it with the argument cast to ServiceLeaveView to
 * ServiceLeavePresenter.showServiceList; any other argument type throws ClassCastException.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class CommonResultAction implements ValueConsumer {
    public final CommonResultDto result;

    public CommonResultAction(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object m) {
        ServiceLeavePresenter.showServiceList(result, (ServiceLeaveView) m);
    }
}
