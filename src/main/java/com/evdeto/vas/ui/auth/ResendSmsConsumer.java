/*
 * Stateless shared consumer that treats the value it receives as SmsAuthView and tells it to start
 * the SMS request.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class ResendSmsConsumer implements ValueConsumer {

    public static final ResendSmsConsumer INSTANCE = new ResendSmsConsumer();

    private ResendSmsConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchResendView((SmsAuthView) obj);
    }
}
