/*
 * Deferred view action that keeps one CommonResultDto and, when accept gets the view, casts the
 * view to CallBlockView and hands both to CallBlockPresenter.showCommonResult.
 */
package com.evdeto.vas.ui.service.callBlock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class CommonResultCallback implements ValueConsumer {
    public final CommonResultDto result;

    public CommonResultCallback(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showCommonResult(this.result, (com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
