/*
 * Routes each CommonResultDto delivered to this ValueConsumer into ServicePresenter.onJoinResult,
 * paired with the presenter captured at construction; the callback keeps no other state of its
 * own.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainJoinResultCallback implements ValueConsumer<CommonResultDto> {
    public final ServicePresenter owner;

    public MainJoinResultCallback(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(CommonResultDto commonResultDto) {
        ServicePresenter.onJoinResult(owner, commonResultDto);
    }
}
