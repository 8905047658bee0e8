/*
 * Holds a message id until the view is handed in, then has the view show it and pass its switch
 * listeners back.
 */
package com.evdeto.vas.ui.service.choicecall;

import app.callback2.ValueConsumer;

public final class SwitchRestoreConsumer implements ValueConsumer {
    public final int messageId;

    public SwitchRestoreConsumer(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public final void accept(Object obj) {
        ChoiceCallPresenter.onRestoreSwitch(this.messageId, (ChoiceCallView) obj);
    }
}
