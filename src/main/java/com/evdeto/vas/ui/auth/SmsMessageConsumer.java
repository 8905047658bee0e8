/*
 * Holds a failed code-check result and, when given the view, shows that result's message through
 * showSmsMessage.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class SmsMessageConsumer implements ValueConsumer {

    public final BaseDto dto;

    public SmsMessageConsumer(BaseDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchSmsMessage(dto, (SmsAuthView) obj);
    }
}
