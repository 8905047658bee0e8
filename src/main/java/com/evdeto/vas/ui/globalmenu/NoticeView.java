/*
 * Screen contract for notices: empty state, the notice list and one notice's detail, on top of
 * DialogView's dialogs.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.NoticeItemDto;

import java.util.List;

import app.mvp.DialogView;

interface NoticeView extends DialogView {

    void showEmptyState();

    void showNoticeList(List<NoticeItemDto> noticeList);

    void showNoticeDetail(NoticeItemDto noticeItem);

}
