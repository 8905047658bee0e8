/*
 * Failure callback for the delete request: it casts the value to BaseDto and hands it, with the
 * captured presenter, to BlockNumberPresenter.onRequestError.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class BlockNumberFailureConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberFailureConsumer(BlockNumberPresenter p) {
        presenter = p;
    }

    @Override
    public final void accept(Object dto) {
        BlockNumberPresenter.onRequestError(presenter, (BaseDto) dto);
    }

}
