/*
 * Stateless shared instance whose accept casts its argument to PushConfigView and, through
 * bridgeNotifyUpdated, calls hideLoadingOverlay on it.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class NotifyUpdatedAction implements ValueConsumer {
    public static final NotifyUpdatedAction INSTANCE = new NotifyUpdatedAction();

    private NotifyUpdatedAction() {}

    @Override
    public final void accept(Object m) {
        PushConfigPresenter.bridgeNotifyUpdated((PushConfigView) m);
    }
}
