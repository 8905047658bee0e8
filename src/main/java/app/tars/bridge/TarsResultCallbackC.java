/*
 * Value consumer that casts each received value to CommonResultDto and hands it to
 * TarsMainViewModel.onMessageShown for its view model. A value of another type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsResultCallbackC implements ValueConsumer {
    public final TarsMainViewModel presenter;

    public TarsResultCallbackC(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMainViewModel.onMessageShown(presenter, (CommonResultDto) value);
    }
}
