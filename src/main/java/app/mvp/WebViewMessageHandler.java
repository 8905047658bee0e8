/*
 * A Handler.Callback that passes each Message, with the held activity, to
 * WebViewActivity.handleTimeoutMessage and returns its result.
 */
package app.mvp;

import android.os.Handler;
import android.os.Message;

import com.evdeto.vas.ui.WebViewActivity;

public final class WebViewMessageHandler implements Handler.Callback {
    public final WebViewActivity activity;

    public WebViewMessageHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean handleMessage(Message msg) {
        return WebViewActivity.handleTimeoutMessage(activity, msg);
    }
}
