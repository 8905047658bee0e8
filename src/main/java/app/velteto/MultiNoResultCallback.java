package app.velteto;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.serviceinfo.PlusNumSettingPresenter;

/**
 * Passes a CommonResultDto to dispatchMultiNoResult on the captured presenter. A value of any other
 * type throws ClassCastException.
 */
public final class MultiNoResultCallback implements ValueConsumer {
    public final PlusNumSettingPresenter presenter;

    public MultiNoResultCallback(PlusNumSettingPresenter plusNumSettingPresenter) {
        this.presenter = plusNumSettingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PlusNumSettingPresenter.dispatchMultiNoResult(this.presenter, (CommonResultDto) obj);
    }
}
