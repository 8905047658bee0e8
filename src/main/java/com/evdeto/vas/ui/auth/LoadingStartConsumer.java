/*
 * Shared stateless consumer: accept casts its argument to AuthorizationView and, through
 * notifyLoadingStarted, calls onAuthorizationStarted.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class LoadingStartConsumer implements ValueConsumer {
    public static final LoadingStartConsumer INSTANCE = new LoadingStartConsumer();

    private LoadingStartConsumer() {
    }

    @Override
    public final void accept(Object view) {
        AuthorizationPresenter.notifyLoadingStarted((AuthorizationView) view);
    }
}
