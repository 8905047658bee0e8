/*
 * Delete-success callback that casts its value to BaseDto and passes it to
 * BlockNumberPresenter.notifyDeleteSuccess for the held presenter.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.ValueConsumer;

public final class BlockNumberRefreshConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberRefreshConsumer(BlockNumberPresenter blockNumberPresenter) {
        this.presenter = blockNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyDeleteSuccess(presenter, (BaseDto) obj);
    }
}
