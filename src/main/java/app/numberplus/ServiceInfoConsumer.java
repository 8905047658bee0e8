package app.numberplus;

import app.callback.ResultCallback;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

/**
 * Result callback; the value must be a BaseDto or the cast throws, then it goes to
 * invokeOnSetupFailed.
 */
public final class ServiceInfoConsumer implements ResultCallback {
    public final NumberPlusPresenter target;

    public ServiceInfoConsumer(NumberPlusPresenter numberPlusPresenter) {
        this.target = numberPlusPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        NumberPlusPresenter.invokeOnSetupFailed(this.target, (BaseDto) obj);
    }
}
