package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

/**
 * Carries a key and a response DTO so PushConfigPresenter.bridgeNotifyDate can update the push config
 * view.
 */
public final class StringBaseDtoConsumer implements ValueConsumer<PushConfigView> {

    public final String key;
    public final BaseDto dto;

    public StringBaseDtoConsumer(String key, BaseDto dto) {
        this.key = key;
        this.dto = dto;
    }

    @Override
    public final void accept(PushConfigView callback) {
        PushConfigPresenter.bridgeNotifyDate(key, dto, callback);
    }
}
