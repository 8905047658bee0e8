/*
 * Result callback bound to a CallBlockPresenter: it casts the value to BaseDto and passes it to
 * CallBlockPresenter.handleHistoryDto, and any other type throws ClassCastException.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockPresenter;

public final class CallBlockDtoConsumerTwo implements ValueConsumer {
    public final CallBlockPresenter presenter;

    public CallBlockDtoConsumerTwo(CallBlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CallBlockPresenter.handleHistoryDto(presenter, (BaseDto) o);
    }

}
