/*
 * Callback that casts its value to BaseDto and passes it to AllowContactPresenter.dispatchFailure
 * for the held presenter.
 */
package app.blocking;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.choicecall.blocklisttab.AllowContactPresenter;

public final class ChoiceCallRefreshConsumer implements ValueConsumer {
    public final AllowContactPresenter owner;

    public ChoiceCallRefreshConsumer(AllowContactPresenter allowContactPresenter) {
        this.owner = allowContactPresenter;
    }

    @Override
    public final void accept(Object model) {
        AllowContactPresenter.dispatchFailure(owner, (BaseDto) model);
    }
}
