/*
 * Consumer that casts each delivered value to CommonResultDto and hands it, with the stored view
 * model, to TarsOnOffViewModel.relayUnreadCountResult. A value of another type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class TarsCommonResultCallbackG implements ValueConsumer {
    public final TarsOnOffViewModel viewModel;

    public TarsCommonResultCallbackG(TarsOnOffViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsOnOffViewModel.relayUnreadCountResult(this.viewModel, (CommonResultDto) obj);
    }
}
