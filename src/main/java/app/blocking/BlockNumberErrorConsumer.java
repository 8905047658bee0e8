/*
 * Delete-failure callback that casts its value to BaseDto and routes it to
 * BlockNumberPresenter.notifyFailure for the held presenter.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class BlockNumberErrorConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberErrorConsumer(BlockNumberPresenter blockNumberPresenter) {
        this.presenter = blockNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyFailure(presenter, (BaseDto) obj);
    }
}
