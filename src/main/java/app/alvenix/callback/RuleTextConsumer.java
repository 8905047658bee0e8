/*
 * Carries the text String fixed at construction and supplies it, with the presenter and the
 * CommonResultDto, to AlveNixPresenter.onRuleTextResult. The same text accompanies every result
 * this instance receives.
 */
package app.alvenix.callback;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.alvenix.AlveNixPresenter;

import app.callback2.ValueConsumer;

public final class RuleTextConsumer implements ValueConsumer {
    public final AlveNixPresenter presenter;
    public final String text;

    public RuleTextConsumer(AlveNixPresenter alveNixPresenter, String text) {
        this.presenter = alveNixPresenter;
        this.text = text;
    }

    @Override
    public final void accept(Object obj) {
        AlveNixPresenter.onRuleTextResult(this.presenter, this.text, (CommonResultDto) obj);
    }
}
