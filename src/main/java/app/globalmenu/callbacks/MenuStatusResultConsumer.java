/*
 * Value consumer that casts each value to CommonResultDto and passes it, with the TermsPresenter
 * captured at construction, to the static TermsPresenter.postResultResult.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.TermsPresenter;

import app.callback2.ValueConsumer;

public final class MenuStatusResultConsumer implements ValueConsumer {
        public final TermsPresenter presenter;

        public MenuStatusResultConsumer(TermsPresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            TermsPresenter.postResultResult(this.presenter, (CommonResultDto) obj);
            }
}
