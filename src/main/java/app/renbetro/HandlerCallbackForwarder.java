/*
 * Handler callback that returns the result of DorleTixSettingViewModel.dispatchTimeoutMessage; by
 * the Handler contract, true marks the message handled and skips the Handler's own handleMessage.
 */
package app.renbetro;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallbackForwarder implements Handler.Callback {
    public final DorleTixSettingViewModel presenter;

    public HandlerCallbackForwarder(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.presenter = dorleTixSettingViewModel;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        return DorleTixSettingViewModel.dispatchTimeoutMessage(this.presenter, message);
    }
}
