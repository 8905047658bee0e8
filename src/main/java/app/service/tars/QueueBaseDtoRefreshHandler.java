/*
 * Value callback that casts its argument to BaseDto and passes it, with the captured view model,
 * to the onDeleteFinished bridge.
 */
package app.service.tars;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;

public final class QueueBaseDtoRefreshHandler implements ValueConsumer {
    public final TarsViewModel viewModel;

    public QueueBaseDtoRefreshHandler(TarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsViewModel.onDeleteFinished(viewModel, (BaseDto) obj);
    }
}
