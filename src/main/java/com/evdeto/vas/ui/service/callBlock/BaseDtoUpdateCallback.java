/*
 * Deferred view action that keeps one BaseDto and, when accept receives the view, casts it to
 * CallBlockView and passes both to CallBlockPresenter.showUpdateResult.
 */
package com.evdeto.vas.ui.service.callBlock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class BaseDtoUpdateCallback implements ValueConsumer {
    public final BaseDto dto;

    public BaseDtoUpdateCallback(BaseDto baseDto) {
        this.dto = baseDto;
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showUpdateResult(this.dto, (com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
