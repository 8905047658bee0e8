/*
 * Single shared Handler.Callback for the media dialog's handler. It hands each message to
 * BaseMediaDialogFragment.dispatchMessage, which returns false for every message.
 */
package app.tars.bridge;

import android.os.Handler;
import android.os.Message;

public final class MessageCallbackHolder implements Handler.Callback {
    public static final MessageCallbackHolder INSTANCE = new MessageCallbackHolder();

    private MessageCallbackHolder() {
    }

    @Override
    public final boolean handleMessage(Message message) {
        return BaseMediaDialogFragment.dispatchMessage(message);
    }
}
