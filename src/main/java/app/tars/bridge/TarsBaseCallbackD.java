/*
 * Value consumer that casts each received value to BaseDto and hands it to
 * TarsMainViewModel.onUserConfigError for its view model. A value of another type fails the cast.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsBaseCallbackD implements ValueConsumer {
    public final TarsMainViewModel presenter;

    public TarsBaseCallbackD(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMainViewModel.onUserConfigError(presenter, (BaseDto) value);
    }
}
