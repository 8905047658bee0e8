/*
 * Value consumer that casts each value to CommonResultDto and passes it to handleFaqList on the
 * ServiceGuidePresenter captured at construction. Values of other types throw ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceGuidePresenter;

import app.callback2.ValueConsumer;

public final class MenuBaseResultConsumer implements ValueConsumer {
        public final ServiceGuidePresenter presenter;

        public MenuBaseResultConsumer(ServiceGuidePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            this.presenter.handleFaqList((CommonResultDto) obj);
            }
}
