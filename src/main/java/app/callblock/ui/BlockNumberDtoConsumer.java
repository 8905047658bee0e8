/*
 * Success callback for the delete request: it casts the value to BaseDto and hands it, with the
 * captured presenter, to BlockNumberPresenter.onRequestDto.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class BlockNumberDtoConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberDtoConsumer(BlockNumberPresenter p) {
        presenter = p;
    }

    @Override
    public final void accept(Object dto) {
        BlockNumberPresenter.onRequestDto(presenter, (BaseDto) dto);
    }

}
