/*
 * Handler.Callback that routes each Message, with the captured activity, to
 * TermsDetailActivity.bridgeHandleTimeout. A true result tells the Handler the message was
 * handled.
 */
package app.globalmenu.callbacks;

import android.os.Handler;
import android.os.Message;

import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;

public final class TermsDetailMessageCallback implements Handler.Callback {
    public final TermsDetailActivity activity;

    public TermsDetailMessageCallback(TermsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return TermsDetailActivity.bridgeHandleTimeout(this.activity, message);
    }
}
