/*
 * Routes each CommonResultDto into ServicePresenter.onKeyRegisterResult together with the
 * presenter and key string, both fixed at construction, so one instance serves a single key.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainKeyRegisterResultCallback implements ValueConsumer<CommonResultDto> {
    public final ServicePresenter owner;
    /**
     * Passed unchanged as the middle argument on every call.
     */
    public final String key;

    public MainKeyRegisterResultCallback(ServicePresenter owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServicePresenter.onKeyRegisterResult(owner, key, commonResultDto);
    }
}
