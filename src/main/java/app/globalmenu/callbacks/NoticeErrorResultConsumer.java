/*
 * Value consumer that casts each value to CommonResultDto and passes it, with the captured
 * NoticePresenter, to NoticePresenter.handleNoticeResult. That is the same target
 * NoticeResultConsumer uses.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.NoticePresenter;

import app.callback2.ValueConsumer;

public final class NoticeErrorResultConsumer implements ValueConsumer {
        public final NoticePresenter presenter;

        public NoticeErrorResultConsumer(NoticePresenter presenter) {
            this.presenter = presenter;
        }

    @Override
            public final void accept(Object obj) {
            NoticePresenter.handleNoticeResult(this.presenter, (CommonResultDto) obj);
            }
}
