/*
 * Adapts ServicePresenter.onLoadResult to a ValueConsumer: each value is cast to CommonResultDto
 * and forwarded with the presenter fixed at construction, and any other type throws
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class LoadResultCallback implements ValueConsumer {
    public final ServicePresenter presenter;

    public LoadResultCallback(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onLoadResult(this.presenter, (CommonResultDto) obj);
    }
}
