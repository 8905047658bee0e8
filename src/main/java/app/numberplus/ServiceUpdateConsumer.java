package app.numberplus;

import app.callback.ResultCallback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

/**
 * Result callback; the value must be a CommonResultDto or the cast throws, then it goes to
 * invokeOnStatusLoaded.
 */
public final class ServiceUpdateConsumer implements ResultCallback {
    public final NumberPlusPresenter target;

    public ServiceUpdateConsumer(NumberPlusPresenter numberPlusPresenter) {
        this.target = numberPlusPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        NumberPlusPresenter.invokeOnStatusLoaded(this.target, (CommonResultDto) obj);
    }
}
