/*
 * Handler.Callback that hands every Message to PaidJoinPresenter.handlePaymentMessage with the
 * captured presenter and returns that method's result as the handled flag.
 */
package app.velteto;

import android.os.Handler;
import android.os.Message;

public final class PaymentMessageCallback implements Handler.Callback {

    public final PaidJoinPresenter presenter;

    public PaymentMessageCallback(PaidJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return PaidJoinPresenter.handlePaymentMessage(presenter, message);
    }
}
