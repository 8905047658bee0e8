/*
 * Value callback that casts its argument to CommonResultDto and passes it, with the captured view
 * model, to the onStateChangeError bridge.
 */
package app.service.tars;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class QueueResultHandler implements ValueConsumer {
    public final TarsViewModel viewModel;

    public QueueResultHandler(TarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsViewModel.onStateChangeError(viewModel, (CommonResultDto) obj);
    }
}
