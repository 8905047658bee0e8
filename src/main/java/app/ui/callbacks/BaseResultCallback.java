/*
 * Bridges a ValueConsumer callback to ServicePresenter.onBaseResult: each value is cast to BaseDto
 * and passed along with the presenter captured at construction, and any other type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class BaseResultCallback implements ValueConsumer {
    public final ServicePresenter presenter;

    public BaseResultCallback(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onBaseResult(this.presenter, (BaseDto) obj);
    }
}
