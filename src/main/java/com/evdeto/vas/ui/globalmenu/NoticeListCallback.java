/*
 * Deferred view call capturing a NoticePresenter and a fetched notice list; accepted with a
 * NoticeView, it calls the static NoticePresenter.showNoticeListResult with presenter, list and
 * view.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.NoticeListDto;

import app.callback2.ValueConsumer;

public final class NoticeListCallback implements ValueConsumer {
    public final NoticePresenter presenter;
    public final NoticeListDto noticeList;

    public NoticeListCallback(NoticePresenter presenter, NoticeListDto noticeList) {
        this.presenter = presenter;
        this.noticeList = noticeList;
    }

    @Override
    public final void accept(Object view) {
        NoticePresenter.showNoticeListResult(this.presenter, this.noticeList, (NoticeView) view);
    }
}
