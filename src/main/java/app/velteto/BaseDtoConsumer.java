/*
 * Adapts ValueConsumer to PaidJoinPresenter.handleConsumedBaseDto, passing the BaseDto captured at
 * construction with each consumed value; any value that is not a PlayerViewModel fails the cast.
 */
package app.velteto;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class BaseDtoConsumer implements ValueConsumer {

    public final BaseDto baseDto;

    public BaseDtoConsumer(BaseDto baseDto) {
        this.baseDto = baseDto;
    }

    @Override
    public final void accept(Object value) {
        PaidJoinPresenter.handleConsumedBaseDto(this.baseDto, (PlayerViewModel)value);
    }
}
