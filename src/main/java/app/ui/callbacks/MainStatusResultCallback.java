/*
 * Routes each CommonResultDto delivered to this ValueConsumer into
 * ServicePresenter.onStatusResult, paired with the presenter captured at construction; the
 * callback keeps no other state and returns nothing.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainStatusResultCallback implements ValueConsumer<CommonResultDto> {
    public final ServicePresenter owner;

    public MainStatusResultCallback(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServicePresenter.onStatusResult(owner, commonResultDto);
    }
}
