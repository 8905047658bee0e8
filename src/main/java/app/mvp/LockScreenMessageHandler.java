/*
 * A Handler.Callback that forwards each Message, along with the held activity, to
 * LockScreenActivity's static handleMessage and returns its result as the handled flag.
 */
package app.mvp;

import android.os.Handler;
import android.os.Message;

import com.evdeto.vas.ui.LockScreenActivity;

public final class LockScreenMessageHandler implements Handler.Callback {
    public final LockScreenActivity activity;

    public LockScreenMessageHandler(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean handleMessage(Message msg) {
        return LockScreenActivity.handleMessage(activity, msg);
    }
}
