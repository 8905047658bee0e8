/*
 * Carries a successful verification response and, when given the view, delivers that response to
 * the view's onSmsAuthSuccess.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.SmsAuthDto;

public final class SmsAuthConsumer implements ValueConsumer {

    public final SmsAuthDto authDto;

    public SmsAuthConsumer(SmsAuthDto authDto) {
        this.authDto = authDto;
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchSmsAuthView(authDto, (SmsAuthView) obj);
    }
}
