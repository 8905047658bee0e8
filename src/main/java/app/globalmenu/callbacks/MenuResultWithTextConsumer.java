/*
 * Value consumer that pairs a string fixed at construction with each value cast to
 * CommonResultDto. It passes both to handleFaqDetailError on the captured ServiceGuidePresenter,
 * so every result arrives with the same string.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

import app.callback2.ValueConsumer;

public final class MenuResultWithTextConsumer implements ValueConsumer {
    public final ServiceGuidePresenter presenter;
        public final String text;

    public MenuResultWithTextConsumer(ServiceGuidePresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
            public final void accept(Object obj) {
            this.presenter.handleFaqDetailError(this.text, (CommonResultDto) obj);
            }
}
