package com.evdeto.vas.ui.service.callBlock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Deferred view action that carries the select-receive ment list result to
 * showCommonResultFailure, together with the view.
 */
public final class CommonResultFailCallback implements ValueConsumer {
    public final CommonResultDto result;

    public CommonResultFailCallback(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showCommonResultFailure(this.result, (com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
