/*
 * Holds an SMS request result and, when given the view, passes its data to onSmsIndexReceived,
 * which stores the index used for verification.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SmsIndexConsumer implements ValueConsumer {

    public final CommonResultDto result;

    public SmsIndexConsumer(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchSmsIndexView(result, (SmsAuthView) obj);
    }
}
