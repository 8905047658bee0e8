/*
 * Value consumer that casts each value to BaseDto and passes it to showLeaveMessage on the
 * ServiceLeavePresenter captured at construction. A value of another type throws
 * ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import app.callback2.ValueConsumer;

public final class MenuBaseDtoConsumer implements ValueConsumer {
        public final ServiceLeavePresenter presenter;

        public MenuBaseDtoConsumer(ServiceLeavePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            this.presenter.showLeaveMessage((BaseDto) obj);
            }
}
