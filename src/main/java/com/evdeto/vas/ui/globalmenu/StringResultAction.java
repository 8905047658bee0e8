/*
 * Holds a string and, when accepted, passes it with the argument cast to ServiceLeaveView to
 * ServiceLeavePresenter.displayConfirmMessage.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class StringResultAction implements ValueConsumer {
    public final String value;

    public StringResultAction(String value) {
        this.value = value;
    }

    @Override
    public final void accept(Object m) {
        ServiceLeavePresenter.displayConfirmMessage(value, (ServiceLeaveView) m);
    }
}
