/*
 * Bridges a ValueConsumer callback to ServicePresenter.onBaseDtoLoaded: each accepted value is
 * cast to BaseDto and passed with the presenter fixed at construction, and any other type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class BaseDtoLoadedCallback implements ValueConsumer {
    public final ServicePresenter presenter;

    public BaseDtoLoadedCallback(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onBaseDtoLoaded(this.presenter, (BaseDto) obj);
    }
}
