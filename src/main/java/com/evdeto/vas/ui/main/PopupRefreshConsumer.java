/*
 * Stateless shared callback that casts each delivered value to ServiceResultView and passes it to
 * ServicePresenter.refreshPopup, with one INSTANCE for every caller.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupRefreshConsumer implements ValueConsumer {

    public static final PopupRefreshConsumer INSTANCE = new PopupRefreshConsumer();

    private PopupRefreshConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.refreshPopup((ServiceResultView) value);
    }
}
