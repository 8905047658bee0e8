/*
 * Handler callback that forwards each message to TarsMusicFileSelectFragment.handleMessage for its
 * owner. A true result tells the Handler that the message needs no further handling.
 */
package app.greeting;

import android.os.Handler;
import android.os.Message;

public final class UiMessageCallback implements Handler.Callback {
    public final TarsMusicFileSelectFragment owner;

    public UiMessageCallback(TarsMusicFileSelectFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return TarsMusicFileSelectFragment.handleMessage(owner, message);
    }
}
