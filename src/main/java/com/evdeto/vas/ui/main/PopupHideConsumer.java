/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and hands it to
 * ServicePresenter.hidePopup through the single INSTANCE.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupHideConsumer implements ValueConsumer {

    public static final PopupHideConsumer INSTANCE = new PopupHideConsumer();

    private PopupHideConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.hidePopup((ServiceResultView) value);
    }
}
