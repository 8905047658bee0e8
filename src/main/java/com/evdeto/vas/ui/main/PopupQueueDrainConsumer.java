/*
 * Run by PopupPresenter.drainPopupQueue through invokeView. It receives the attached PopupView and
 * asks the held presenter to pop and show the next queued popup.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupQueueDrainConsumer implements ValueConsumer {

    public final PopupPresenter presenter;

    public PopupQueueDrainConsumer(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PopupPresenter.showNextPopup(this.presenter, (PopupView) value);
    }
}
