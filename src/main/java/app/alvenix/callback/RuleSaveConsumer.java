/*
 * Passes a save result to AlveNixPresenter.onRuleSaveResult with the stored presenter. The value
 * is cast to CommonResultDto, so any other type throws.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleSaveConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;

    public RuleSaveConsumer(AlveNixPresenter alveNixPresenter) {
        this.presenter = alveNixPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleSaveResult(this.presenter, (CommonResultDto) obj);
    }
}
