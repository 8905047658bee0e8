/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and hands it to
 * ServicePresenter.openPopup through the single INSTANCE.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupOpenConsumer implements ValueConsumer {

    public static final PopupOpenConsumer INSTANCE = new PopupOpenConsumer();

    private PopupOpenConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.openPopup((ServiceResultView) value);
    }
}
