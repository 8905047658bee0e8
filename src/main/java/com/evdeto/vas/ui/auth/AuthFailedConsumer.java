/*
 * Stateless shared consumer that treats the value it receives as SmsAuthView and has the presenter
 * report a failed subscriber check to it.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class AuthFailedConsumer implements ValueConsumer {

    public static final AuthFailedConsumer INSTANCE = new AuthFailedConsumer();

    private AuthFailedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        SmsAuthPresenter.dispatchAuthError((SmsAuthView) obj);
    }
}
