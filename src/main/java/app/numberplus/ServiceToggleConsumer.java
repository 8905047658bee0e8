package app.numberplus;

import app.callback.ResultCallback;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.numberplus.NumberPlusPresenter;

/**
 * The enabled flag is fixed at creation, so the handler gets the flag chosen when the request was
 * made; the value must be a BaseDto.
 */
public final class ServiceToggleConsumer implements ResultCallback {
    public final boolean enabled;
    public final NumberPlusPresenter target;

    public ServiceToggleConsumer(NumberPlusPresenter numberPlusPresenter, boolean z) {
        this.target = numberPlusPresenter;
        this.enabled = z;
    }

    @Override
    public final void onResult(Object obj) {
        NumberPlusPresenter.invokeOnToggleSucceeded(this.target, this.enabled, (BaseDto) obj);
    }
}
