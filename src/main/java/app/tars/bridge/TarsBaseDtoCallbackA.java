/*
 * Consumer that casts each delivered value to BaseDto and passes it, with the stored view model,
 * to TarsOnOffViewModel.relayToggleFailure. A value of any other type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class TarsBaseDtoCallbackA implements ValueConsumer {
    public final TarsOnOffViewModel viewModel;

    public TarsBaseDtoCallbackA(TarsOnOffViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsOnOffViewModel.relayToggleFailure(this.viewModel, (BaseDto) obj);
    }
}
