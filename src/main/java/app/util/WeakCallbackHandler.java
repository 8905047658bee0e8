/*
 * Handler bound to the main looper that passes each message to a callback held only weakly, so
 * pending messages do not keep the callback alive. Once the callback is collected, messages are
 * dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler
        extends Handler
{
    private final WeakReference<Handler.Callback> callback;

    public WeakCallbackHandler(Handler.Callback callback)
    {
        super(Looper.getMainLooper());
        this.callback = new WeakReference(callback);
    }

    public void handleMessage(Message msg)
    {
        Handler.Callback callback = (Handler.Callback)this.callback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
