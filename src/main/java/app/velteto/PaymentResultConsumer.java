/*
 * ValueConsumer that passes the presenter captured at construction, plus each value cast to
 * BaseDto, to PaidJoinPresenter.handlePaymentResult; other types throw ClassCastException.
 */
package app.velteto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class PaymentResultConsumer implements ValueConsumer {

    public final PaidJoinPresenter presenter;

    public PaymentResultConsumer(PaidJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaidJoinPresenter.handlePaymentResult(this.presenter, (BaseDto)value);
    }
}
