/*
 * Holds a PublishSubject and, for each CommonResultDto it receives, calls
 * PopupPresenter.forwardNoticeIndex with that subject and result; the same subject instance is
 * reused for every call.
 */
package com.evdeto.vas.ui.main;

import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class NoticeIndexCallback implements ValueConsumer {
    public final PublishSubject session;

    public NoticeIndexCallback(PublishSubject session) {
        this.session = session;
    }

    @Override
    public final void accept(Object result) {
        PopupPresenter.forwardNoticeIndex(this.session, (CommonResultDto) result);
    }
}
