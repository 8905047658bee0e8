/*
 * Result consumer that casts each value to CommonResultDto and hands it, with the presenter
 * captured at construction, to ServicePresenter.handleResultThree; a value of another type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

import app.callback2.ValueConsumer;

public final class MainResultCallbackThree implements ValueConsumer {
    public final ServicePresenter presenter;

    public MainResultCallbackThree(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.handleResultThree(this.presenter, (CommonResultDto) obj);
    }
}
