/*
 * Routes each CommonResultDto delivered to this ValueConsumer into ServicePresenter.onLeaveResult,
 * paired with the presenter captured at construction; the callback keeps no other state of its
 * own.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainLeaveResultCallback implements ValueConsumer<CommonResultDto> {
    public final ServicePresenter owner;

    public MainLeaveResultCallback(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServicePresenter.onLeaveResult(owner, commonResultDto);
    }
}
