package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.PushConfigPresenter;

/**
 * Passes a CommonResultDto to bridgeSaveConfigs on the captured presenter. A value of another type
 * throws ClassCastException.
 */
public final class MenuCommonResultNotifier implements ValueConsumer {
    public final PushConfigPresenter presenter;

    public MenuCommonResultNotifier(PushConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        PushConfigPresenter.bridgeSaveConfigs(presenter, (CommonResultDto) o);
    }
}
