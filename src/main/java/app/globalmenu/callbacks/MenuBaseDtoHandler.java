package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

/**
 * Calls bridgeShowError with the label fixed at construction and the received value, which must be
 * a BaseDto.
 */
public final class MenuBaseDtoHandler implements ValueConsumer {
    public final PushConfigPresenter presenter;
    public final String label;

    public MenuBaseDtoHandler(PushConfigPresenter presenter, String label) {
        this.presenter = presenter;
        this.label = label;
    }

    @Override
    public void accept(Object o) {
        PushConfigPresenter.bridgeShowError(presenter, label, (BaseDto) o);
    }
}
