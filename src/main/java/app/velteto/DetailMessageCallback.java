/*
 * Lets a Handler deliver messages to PaidJoinFragment.dispatchMessage for the captured fragment;
 * its boolean result goes back to the Handler as-is, marking whether the message was handled.
 */
package app.velteto;

import android.os.Handler;
import android.os.Message;

public final class DetailMessageCallback implements Handler.Callback {
    public final PaidJoinFragment fragment;

    public DetailMessageCallback(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return PaidJoinFragment.dispatchMessage(this.fragment, message);
    }
}
