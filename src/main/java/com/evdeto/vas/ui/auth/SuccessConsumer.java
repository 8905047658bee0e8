/*
 * Shared stateless consumer whose accept casts its argument to AuthorizationView and, through
 * notifySuccess, calls onAuthorizationSucceeded.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class SuccessConsumer implements ValueConsumer {
    public static final SuccessConsumer INSTANCE = new SuccessConsumer();

    private SuccessConsumer() {
    }

    @Override
    public final void accept(Object view) {
        AuthorizationPresenter.notifySuccess((AuthorizationView) view);
    }
}
