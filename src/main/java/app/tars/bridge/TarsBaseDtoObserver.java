/*
 * Bridges a BaseDto result into TarsMainViewModel.onTargetSaveFailure, pairing each value with the
 * view model instance given at construction so the static handler acts on that instance.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsBaseDtoObserver implements ValueConsumer<BaseDto> {

    public final TarsMainViewModel presenter;

    public TarsBaseDtoObserver(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseDto baseDto) {
        TarsMainViewModel.onTargetSaveFailure(this.presenter, baseDto);
    }
}
