package app.numberplus;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

/**
 * Result callback; the value must be a BaseDto or the cast throws, then it goes to
 * onSetupFailed.
 */
public final class ServiceInfoConsumer implements ValueConsumer {
    public final NumberPlusPresenter target;

    public ServiceInfoConsumer(NumberPlusPresenter numberPlusPresenter) {
        this.target = numberPlusPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.target.onSetupFailed((BaseDto) obj);
    }
}
