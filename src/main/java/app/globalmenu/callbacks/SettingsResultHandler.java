package app.globalmenu.callbacks;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Forwards a CommonResultDto to ServiceLeavePresenter.handleCheckResult on the captured
 * presenter. Other value types fail at the cast.
 */
public final class SettingsResultHandler implements ValueConsumer {
    public final ServiceLeavePresenter presenter;

    public SettingsResultHandler(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        presenter.handleCheckResult((CommonResultDto) o);
    }
}
