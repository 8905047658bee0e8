/*
 * Hands each value delivered to accept on to AlveNixSettingPresenter.onAlveNixCountResult,
 * together with the bound presenter.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import app.callback2.ValueConsumer;

public final class AlveNixCountConsumer implements ValueConsumer {
    public final AlveNixSettingPresenter presenter;

    public AlveNixCountConsumer(AlveNixSettingPresenter alveNixSettingPresenter) {
        this.presenter = alveNixSettingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not a CommonResultDto makes this cast throw ClassCastException.
        AlveNixSettingPresenter.onAlveNixCountResult(this.presenter, (CommonResultDto) obj);
    }
}
