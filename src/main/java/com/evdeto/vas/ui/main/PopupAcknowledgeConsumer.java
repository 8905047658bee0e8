/*
 * Shared stateless callback that casts each delivered value to ServiceResultView and hands it to
 * ServicePresenter.acknowledgePopup; the private constructor keeps INSTANCE the only object.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupAcknowledgeConsumer implements ValueConsumer {

    public static final PopupAcknowledgeConsumer INSTANCE = new PopupAcknowledgeConsumer();

    private PopupAcknowledgeConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ServicePresenter.acknowledgePopup((ServiceResultView) value);
    }
}
