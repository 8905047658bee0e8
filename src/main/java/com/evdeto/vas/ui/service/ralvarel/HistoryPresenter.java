/*
 * Loads one page of usage history through a TARS request and passes each stage to the attached
 * HistoryView via invokeView. The request's before handler clears the view's screen, and its after
 * handler hides the loading overlay. On success the history list from the response data is shown;
 * on failure the response message is shown. A busy flag is kept alongside for callers and is
 * changed only through its accessors.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;
import app.mvp.BasePresenter;

import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto;

/**
 * 사용 내역 presenter
 */
class HistoryPresenter extends BasePresenter<HistoryView> {

    /**
     * Nothing in this class sets this flag except setBusy, and loadHistoryPage never reads it.
     */
    private boolean busy = false;

    static void deliverStop(HistoryView view) {
        view.clearScreen();
    }

    private void startHistoryLoad() {
        invokeView(HistoryFinishConsumer.INSTANCE);
    }

    static void deliverShow(HistoryView view) {
        view.hideLoadingOverlay();
    }

    private void showHistory() {
        invokeView(HistoryShowConsumer.INSTANCE);
    }

    private static void deliverHistory(CommonResultDto dto, HistoryView view) {
        view.showHistoryList(((TarsHistoryListDto) dto.data).useHistoryInfoList);
    }

    /**
     * Captures the result in a consumer so the list reaches the view only through invokeView; the
     * cast in deliverHistory requires dto.data to be a TarsHistoryListDto.
     */
    private void handleHistoryResult(final CommonResultDto dto) {
        invokeView(new ValueConsumer() {
            @Override
            public void accept(Object object) {
                deliverHistory(dto, (HistoryView) object);
            }
        });
    }

    static void deliverError(CommonResultDto dto, HistoryView view) {
        view.showMessage(dto.message);
    }

    private void handleHistoryError(final CommonResultDto dto) {
        invokeView(new ValueConsumer() {
            @Override
            public void accept(Object object) {
                deliverError(dto, (HistoryView) object);
            }
        });
    }

    public boolean getBusy() {
        return busy;
    }

    /**
     * 히스토리 내역 불러 오기
     *
     * @param page Page
     */
    public void loadHistoryPage(int page) {
        // The handlers are registered before execute: the before handler runs startHistoryLoad,
        // which clears the screen, and the after handler runs showHistory, which hides the loading
        // overlay.
        TarsRequestFactory.createGetHistoryInfoApi(page)
                .addBeforeHandler(new Runnable() {
                    @Override
                    public void run() {
                        startHistoryLoad();
                    }
                })
                .addAfterHandler(new Runnable() {
                    @Override
                    public void run() {
                        showHistory();
                    }
                })
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object object) {
                        handleHistoryResult((CommonResultDto) object);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object object) {
                        handleHistoryError((CommonResultDto) object);
                    }
                })
                .execute();
    }

    public void setBusy(boolean b) {
        busy = b;
    }
}
