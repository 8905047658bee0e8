package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

/**
 * Routes a register result to onRegisterResult, and the presenter is captured once and never
 * reassigned.
 */
public final class MainRegisterResultCallback implements ValueConsumer<CommonResultDto> {
    public final ServicePresenter owner;

    public MainRegisterResultCallback(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServicePresenter.onRegisterResult(owner, commonResultDto);
    }
}
