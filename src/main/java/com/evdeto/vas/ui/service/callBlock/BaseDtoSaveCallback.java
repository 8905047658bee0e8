/*
 * Deferred view action that keeps one BaseDto and, when accept receives the view, casts it to
 * CallBlockView and passes both to CallBlockPresenter.showSaveResult.
 */
package com.evdeto.vas.ui.service.callBlock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class BaseDtoSaveCallback implements ValueConsumer {
    public final BaseDto dto;

    public BaseDtoSaveCallback(BaseDto baseDto) {
        this.dto = baseDto;
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showSaveResult(this.dto, (com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
