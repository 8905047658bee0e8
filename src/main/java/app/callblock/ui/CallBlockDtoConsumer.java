/*
 * Result callback bound to a CallBlockPresenter: it casts the value to BaseDto and passes it to
 * CallBlockPresenter.handleBlockDto, and any other type throws ClassCastException.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.callBlock.CallBlockPresenter;

public final class CallBlockDtoConsumer implements ValueConsumer {
    public final CallBlockPresenter presenter;

    public CallBlockDtoConsumer(CallBlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        CallBlockPresenter.handleBlockDto(presenter, (BaseDto) o);
    }

}
