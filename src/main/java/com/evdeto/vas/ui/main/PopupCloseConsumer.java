/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.closePopup, with one INSTANCE for every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupCloseConsumer implements ValueConsumer {

    public static final PopupCloseConsumer INSTANCE = new PopupCloseConsumer();

    private PopupCloseConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.closePopup((ServiceResultView) value);
    }
}
