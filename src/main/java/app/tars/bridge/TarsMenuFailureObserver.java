/*
 * A typed ValueConsumer lets a request's failure path call a static handler on TarsMainViewModel,
 * with one observer per view model instance.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

/**
 * Forwards a CommonResultDto to TarsMainViewModel.onMenuFailure with the presenter captured at
 * construction.
 */
public final class TarsMenuFailureObserver implements ValueConsumer<CommonResultDto> {

    public final TarsMainViewModel presenter;

    public TarsMenuFailureObserver(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        // The typed parameter means no cast is done here, and the value passes through unchanged.
        TarsMainViewModel.onMenuFailure(this.presenter, commonResultDto);
    }
}
