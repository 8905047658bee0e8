/*
 * Value consumer that casts each value to CommonResultDto and passes it, with the NoticePresenter
 * captured at construction, to the static NoticePresenter.onNoticeListResult.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.NoticePresenter;

import app.callback2.ValueConsumer;

public final class MenuUpdateResultConsumer implements ValueConsumer {
        public final NoticePresenter presenter;

        public MenuUpdateResultConsumer(NoticePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            NoticePresenter.onNoticeListResult(this.presenter, (CommonResultDto) obj);
            }
}
