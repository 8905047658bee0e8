/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.dismissPopup, with one INSTANCE for every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupDismissConsumer implements ValueConsumer {

    public static final PopupDismissConsumer INSTANCE = new PopupDismissConsumer();

    private PopupDismissConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.dismissPopup((ServiceResultView) value);
    }
}
