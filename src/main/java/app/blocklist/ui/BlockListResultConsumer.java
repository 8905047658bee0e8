/*
 * Success handler for the block-number list request. It casts the raw result to CommonResultDto
 * and passes it with the presenter to handleBlockListResult, which publishes it to the view.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class BlockListResultConsumer implements ValueConsumer {
    public final SelectReceivePresenter presenter;

    public BlockListResultConsumer(SelectReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        SelectReceivePresenter.handleBlockListResult(presenter, (CommonResultDto) obj);
    }
}
