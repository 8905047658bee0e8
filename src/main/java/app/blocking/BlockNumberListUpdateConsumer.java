/*
 * View callback carrying a list result; given the view, it calls
 * BlockNumberPresenter.notifyBlockNumbers so the view shows that result.
 */
package app.blocking;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class BlockNumberListUpdateConsumer implements ValueConsumer {
    public final CommonResultDto result;

    public BlockNumberListUpdateConsumer(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyBlockNumbers(result, (BlockNumberView) obj);
    }
}
