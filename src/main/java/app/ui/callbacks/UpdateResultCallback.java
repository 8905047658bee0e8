/*
 * Adapts ServicePresenter.onUpdateResult to a ValueConsumer: each accepted value is cast to
 * CommonResultDto and forwarded with the presenter fixed at construction, and any other type
 * throws ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class UpdateResultCallback implements ValueConsumer {
    public final ServicePresenter presenter;

    public UpdateResultCallback(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onUpdateResult(this.presenter, (CommonResultDto) obj);
    }
}
