/*
 * Value consumer that casts each received value to CommonResultDto and hands it to
 * TarsMainViewModel.onTargetError for its view model. A value of another type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsResultCallbackF implements ValueConsumer {
    public final TarsMainViewModel presenter;

    public TarsResultCallbackF(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMainViewModel.onTargetError(presenter, (CommonResultDto) value);
    }
}
