/*
 * Handler.Callback that routes each Message, with the captured activity, to
 * PasswordSettingActivity.dispatchMessage. A true result tells the Handler the message was
 * handled, so the Handler's own handleMessage is skipped.
 */
package app.globalmenu.callbacks;

import android.os.Handler;
import android.os.Message;

import com.evdeto.vas.ui.globalmenu.PasswordSettingActivity;

public final class PasswordSettingHandlerCallback implements Handler.Callback {
    public final PasswordSettingActivity activity;

    public PasswordSettingHandlerCallback(PasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return PasswordSettingActivity.dispatchMessage(this.activity, message);
    }
}
