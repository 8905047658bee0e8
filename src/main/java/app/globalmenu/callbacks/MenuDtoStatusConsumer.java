/*
 * Value consumer that casts each value to BaseDto and passes it to handleLeaveTimestamp on the
 * ServiceLeavePresenter captured at construction. Values of other types throw ClassCastException.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

import app.callback2.ValueConsumer;

public final class MenuDtoStatusConsumer implements ValueConsumer {
        public final ServiceLeavePresenter presenter;

        public MenuDtoStatusConsumer(ServiceLeavePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            this.presenter.handleLeaveTimestamp((BaseDto) obj);
            }
}
