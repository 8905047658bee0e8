/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.showPopupDetail, with one INSTANCE for every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupShowConsumer implements ValueConsumer {

    public static final PopupShowConsumer INSTANCE = new PopupShowConsumer();

    private PopupShowConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.showPopupDetail((ServiceResultView) value);
    }
}
