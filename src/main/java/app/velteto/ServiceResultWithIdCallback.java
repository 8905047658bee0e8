/*
 * Delivers a CommonResultDto to ServiceInfoPresenter.handleSettingResult together with the id
 * captured at construction, so one instance is bound to one id. A value of any other type throws
 * ClassCastException.
 */
package app.velteto;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoPresenter;

public final class ServiceResultWithIdCallback implements ValueConsumer {
    public final ServiceInfoPresenter presenter;
    public final String id;

    public ServiceResultWithIdCallback(ServiceInfoPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.handleSettingResult(this.presenter, this.id, (CommonResultDto) obj);
    }
}
