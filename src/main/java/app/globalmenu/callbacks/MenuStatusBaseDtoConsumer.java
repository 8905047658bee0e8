/*
 * Value consumer that casts each value to BaseDto and passes it, with the TermsPresenter captured
 * at construction, to the static TermsPresenter.postMessageResult.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.globalmenu.TermsPresenter;

import app.callback2.ValueConsumer;

public final class MenuStatusBaseDtoConsumer implements ValueConsumer {
        public final TermsPresenter presenter;

        public MenuStatusBaseDtoConsumer(TermsPresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            TermsPresenter.postMessageResult(this.presenter, (BaseDto) obj);
            }
}
