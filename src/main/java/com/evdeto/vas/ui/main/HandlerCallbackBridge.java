/*
 * Handler.Callback that routes each Message, with the stored PopupPresenter, to
 * PopupPresenter.handleQueueMessage; returning true stops the Handler's own handleMessage from
 * running.
 */
package com.evdeto.vas.ui.main;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallbackBridge implements Handler.Callback {
    public final PopupPresenter presenter;

    public HandlerCallbackBridge(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return PopupPresenter.handleQueueMessage(this.presenter, message);
    }
}
