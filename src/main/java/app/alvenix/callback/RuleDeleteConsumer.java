/*
 * Forwards a delete result to AlveNixPresenter.onRuleDeleteResult with the bound presenter. The
 * value is cast to CommonResultDto, so another type throws ClassCastException.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleDeleteConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;

    public RuleDeleteConsumer(AlveNixPresenter alveNixPresenter) {
        this.presenter = alveNixPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleDeleteResult(this.presenter, (CommonResultDto) obj);
    }
}
