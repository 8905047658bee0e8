/*
 * Hands each status result to AlveNixSettingPresenter.onAlveNixStatusResult with the presenter
 * captured at construction. The value is cast to CommonResultDto, so any other type throws
 * ClassCastException.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixSettingPresenter;

import app.callback2.ValueConsumer;

public final class AlveNixStatusConsumer implements ValueConsumer {
    public final AlveNixSettingPresenter presenter;

    public AlveNixStatusConsumer(AlveNixSettingPresenter alveNixSettingPresenter) {
        this.presenter = alveNixSettingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixSettingPresenter.onAlveNixStatusResult(this.presenter, (CommonResultDto) obj);
    }
}
