/*
 * Consumer that captures a TarsUserConfigDto when it is created. When the BaseDto result arrives,
 * relayToggleSuccess receives it together with the config this callback was built with, so the two
 * stay paired.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;

public final class TarsConfigCallback implements ValueConsumer {
    public final TarsOnOffViewModel viewModel;
    public final TarsUserConfigDto config;

    public TarsConfigCallback(TarsOnOffViewModel viewModel, TarsUserConfigDto config) {
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final void accept(Object obj) {
        TarsOnOffViewModel.relayToggleSuccess(this.viewModel, this.config, (BaseDto) obj);
    }
}
