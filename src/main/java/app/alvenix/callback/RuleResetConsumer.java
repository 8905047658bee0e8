/*
 * Hands a reset result to AlveNixPresenter.onRuleResetResult along with the bound presenter. A
 * value that is not a CommonResultDto throws ClassCastException at the cast.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleResetConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;

    public RuleResetConsumer(AlveNixPresenter alveNixPresenter) {
        this.presenter = alveNixPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleResetResult(this.presenter, (CommonResultDto) obj);
    }
}
