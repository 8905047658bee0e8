/*
 * Stateless shared instance whose accept casts its argument to PushConfigView and, through
 * bridgeNotifyFinished, calls clearScreen on it.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class NotifyFinishedAction implements ValueConsumer {
    public static final NotifyFinishedAction INSTANCE = new NotifyFinishedAction();

    private NotifyFinishedAction() {}

    @Override
    public final void accept(Object m) {
        PushConfigPresenter.bridgeNotifyFinished((PushConfigView) m);
    }
}
