/*
 * Callback that casts its value to BaseDto and passes it to AllowContactPresenter.dispatchSuccess
 * for the held presenter.
 */
package app.blocking;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.choicecall.blocklisttab.AllowContactPresenter;

public final class ChoiceCallUpdateConsumer implements ValueConsumer {
    public final AllowContactPresenter owner;

    public ChoiceCallUpdateConsumer(AllowContactPresenter allowContactPresenter) {
        this.owner = allowContactPresenter;
    }

    @Override
    public final void accept(Object model) {
        AllowContactPresenter.dispatchSuccess(owner, (BaseDto) model);
    }
}
