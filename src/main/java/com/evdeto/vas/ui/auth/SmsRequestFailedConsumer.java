/*
 * Holds a failed SMS request result and, when given the view, passes its message to
 * onSmsRequestFailed, which locks the form and shows the message.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SmsRequestFailedConsumer implements ValueConsumer {

    public final CommonResultDto result;

    public SmsRequestFailedConsumer(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchRequestFailed(result, (SmsAuthView) obj);
    }
}
