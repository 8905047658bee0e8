/*
 * Sends a refresh result to AlveNixPresenter.onRuleRefreshResult with the presenter given at
 * construction. The value must be a CommonResultDto, or the cast throws.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleRefreshConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;

    public RuleRefreshConsumer(AlveNixPresenter alveNixPresenter) {
        this.presenter = alveNixPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleRefreshResult(this.presenter, (CommonResultDto) obj);
    }
}
