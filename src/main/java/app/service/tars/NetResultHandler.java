/*
 * Value callback that casts its argument to CommonResultDto and hands it to the view model's
 * onFetchError bridge. Any other type throws ClassCastException.
 */
package app.service.tars;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class NetResultHandler implements ValueConsumer {
    public final TarsViewModel viewModel;

    public NetResultHandler(TarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsViewModel.onFetchError(viewModel, (CommonResultDto) obj);
    }
}
