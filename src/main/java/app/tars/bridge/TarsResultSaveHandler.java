/*
 * Adapts the single-value callback so that each result goes, with the held view model, to a third
 * static view-model method.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import app.callback2.ValueConsumer;

// Forwards each result to TarsMainViewModel.onScheduleLoaded.
public final class TarsResultSaveHandler implements ValueConsumer {
    public final TarsMainViewModel target;

    public TarsResultSaveHandler(TarsMainViewModel target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        // The cast accepts only a CommonResultDto or null, and any other type throws
        // ClassCastException.
        TarsMainViewModel.onScheduleLoaded(target, (CommonResultDto) it);
    }
}
