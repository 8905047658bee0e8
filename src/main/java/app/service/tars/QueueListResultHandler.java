/*
 * Value callback that pairs a list captured at creation with the later CommonResultDto result. It
 * passes both, with the view model, to the onReloadList bridge.
 */
package app.service.tars;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import java.util.List;

public final class QueueListResultHandler implements ValueConsumer {
    public final TarsViewModel viewModel;
    public final List list;

    public QueueListResultHandler(TarsViewModel viewModel, List list) {
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        TarsViewModel.onReloadList(viewModel, list, (CommonResultDto) obj);
    }
}
