/*
 * View action that shows the message captured at construction by passing it, with the view it is
 * given, to SelectReceivePresenter.notifyMessage.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class MessageConsumer implements ValueConsumer {
    public final String message;

    public MessageConsumer(String message) {
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        SelectReceivePresenter.notifyMessage(message, (SelectReceiveView) obj);
    }
}
