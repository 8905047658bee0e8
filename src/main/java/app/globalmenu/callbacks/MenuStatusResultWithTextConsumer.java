/*
 * Value consumer that pairs a string fixed at construction with each value cast to
 * CommonResultDto. It passes both, with the captured TermsPresenter, to the static
 * TermsPresenter.onTermsListResult, so every result arrives with the same string.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.TermsPresenter;

import app.callback2.ValueConsumer;

public final class MenuStatusResultWithTextConsumer implements ValueConsumer {
        public final TermsPresenter presenter;
        public final String text;

    public MenuStatusResultWithTextConsumer(TermsPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
            public final void accept(Object obj) {
            TermsPresenter.onTermsListResult(this.presenter, this.text, (CommonResultDto) obj);
            }
}
