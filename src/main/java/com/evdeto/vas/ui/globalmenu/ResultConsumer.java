package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Hands a result to PushConfigPresenter.bridgeNotifyResultMessage for the given push config view.
 */
public final class ResultConsumer implements ValueConsumer<PushConfigView> {

    public final CommonResultDto result;

    public ResultConsumer(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(PushConfigView callback) {
        PushConfigPresenter.bridgeNotifyResultMessage(result, callback);
    }
}
