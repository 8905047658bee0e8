/*
 * List-load success callback that casts the response to CommonResultDto and routes it to
 * notifyBlockNumbersResult on the held presenter.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class BlockNumberResultConsumer implements ValueConsumer {
    public final BlockNumberPresenter presenter;

    public BlockNumberResultConsumer(BlockNumberPresenter blockNumberPresenter) {
        this.presenter = blockNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyBlockNumbersResult(presenter, (CommonResultDto) obj);
    }
}
