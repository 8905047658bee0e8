/*
 * Adapts the single-value callback to a static view-model method by passing the held view model
 * and each result.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import app.callback2.ValueConsumer;

// Forwards each result to TarsMainViewModel.onTargetLoaded.
public final class TarsResultHandler implements ValueConsumer {
    public final TarsMainViewModel target;

    public TarsResultHandler(TarsMainViewModel target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        // The cast requires a CommonResultDto, so any other value type throws ClassCastException
        // before the view model is reached.
        TarsMainViewModel.onTargetLoaded(target, (CommonResultDto) it);
    }
}
