/*
 * Value consumer that casts each value to CommonResultDto and passes it to showResultError on the
 * ServiceLeavePresenter captured at construction. Values of other types throw ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import app.callback2.ValueConsumer;

public final class MenuCommonResultConsumer implements ValueConsumer {
        public final ServiceLeavePresenter presenter;

        public MenuCommonResultConsumer(ServiceLeavePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            this.presenter.showResultError((CommonResultDto) obj);
            }
}
