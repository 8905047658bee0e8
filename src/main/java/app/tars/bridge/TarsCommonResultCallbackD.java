/*
 * Consumer that casts each delivered value to CommonResultDto and hands it, with the stored
 * TarsMainViewModel, to onUserConfigLoaded. A value of another type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsCommonResultCallbackD implements ValueConsumer {
    public final TarsMainViewModel viewModel;

    public TarsCommonResultCallbackD(TarsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsMainViewModel.onUserConfigLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
