package app.numberplus;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

/**
 * Result callback; the value must be a CommonResultDto or the cast throws, then it goes to
 * onStatusLoaded.
 */
public final class ServiceUpdateConsumer implements ValueConsumer {
    public final NumberPlusPresenter target;

    public ServiceUpdateConsumer(NumberPlusPresenter numberPlusPresenter) {
        this.target = numberPlusPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.target.onStatusLoaded((CommonResultDto) obj);
    }
}
