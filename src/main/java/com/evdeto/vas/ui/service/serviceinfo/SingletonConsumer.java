/*
 * A stateless shared instance that forwards the received object, cast to ServiceInfoView, to
 * ServiceInfoPresenter.applyToView.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

public final class SingletonConsumer implements ValueConsumer {
    public static final SingletonConsumer INSTANCE = new SingletonConsumer();

    private SingletonConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.applyToView((ServiceInfoView) obj);
    }
}
