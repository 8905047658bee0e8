/*
 * Value consumer that pairs a string fixed at construction with each value cast to
 * CommonResultDto. It passes both, with the captured NoticePresenter, to the static
 * NoticePresenter.onNoticeFailed.
 */
package app.globalmenu.callbacks;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.globalmenu.NoticePresenter;

import app.callback2.ValueConsumer;

public final class NoticeFailedConsumer implements ValueConsumer {
        public final NoticePresenter presenter;
        public final String text;

    public NoticeFailedConsumer(NoticePresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
            public final void accept(Object obj) {
            NoticePresenter.onNoticeFailed(this.presenter, this.text, (CommonResultDto) obj);
            }
}
