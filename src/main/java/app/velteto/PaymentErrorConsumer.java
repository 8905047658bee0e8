/*
 * ValueConsumer that passes each consumed value, cast to BaseDto, to
 * PaidJoinPresenter.handlePaymentError along with the presenter captured at construction.
 */
package app.velteto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class PaymentErrorConsumer implements ValueConsumer {

    public final PaidJoinPresenter presenter;

    public PaymentErrorConsumer(PaidJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaidJoinPresenter.handlePaymentError(this.presenter, (BaseDto)value);
    }
}
