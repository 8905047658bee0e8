/*
 * Pairs each result with the key String captured at construction and passes presenter, key and the
 * CommonResultDto to AlveNixPresenter.onRuleKeyResult. The key stays fixed for every call.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleKeyConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;
    public final String key;

    public RuleKeyConsumer(AlveNixPresenter alveNixPresenter, String key) {
        this.presenter = alveNixPresenter;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleKeyResult(this.presenter, this.key, (CommonResultDto) obj);
    }
}
