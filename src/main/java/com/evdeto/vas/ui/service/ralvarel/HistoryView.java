/*
 * View contract for the usage-history dialog, adding one method that displays a list of history
 * entries.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto;

import java.util.List;

/**
 * 사용 내역 View
 */
interface HistoryView extends DialogView {
    void showHistoryList(List<TarsHistoryListDto.TarsHistoryDto> list);
}
