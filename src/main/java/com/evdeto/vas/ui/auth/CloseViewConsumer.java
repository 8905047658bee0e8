/*
 * Shared stateless consumer that casts its argument to AuthorizationView and calls
 * AuthorizationPresenter.notifyClosed, which ends in onAuthorizationClosed.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class CloseViewConsumer implements ValueConsumer {
    public static final CloseViewConsumer INSTANCE = new CloseViewConsumer();

    private CloseViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        AuthorizationPresenter.notifyClosed((AuthorizationView) obj);
    }
}
