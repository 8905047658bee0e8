/*
 * Bridges a BaseDto result into TarsMainViewModel.onGreetingFailure, pairing each value with the
 * view model instance captured at construction for the static handler.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsDtoObserver implements ValueConsumer<BaseDto> {

    public final TarsMainViewModel presenter;

    public TarsDtoObserver(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseDto baseDto) {
        TarsMainViewModel.onGreetingFailure(this.presenter, baseDto);
    }
}
