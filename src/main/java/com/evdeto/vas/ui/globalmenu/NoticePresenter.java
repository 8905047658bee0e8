package com.evdeto.vas.ui.globalmenu;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.service.ServiceRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NoticeItemDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;

import app.callback2.ValueConsumer;
import app.globalmenu.callbacks.ThrowableLogConsumer;
import app.mvp.BasePresenter;
import app.prefs.AppPreferences;
import app.util.Logger;

/**
 * Presenter for the notice list and notice detail screens. Every view update goes through
 * invokeView.
 */
public class NoticePresenter extends BasePresenter<NoticeView> {

    /**
     * Time in milliseconds of the last accepted detail request. A value of 0 means none has been
     * accepted yet.
     */
    long lastRequestTime = 0;

    public void requestNoticeList(int curPage, int pageSize) {
        ServiceRequestFactory.noticeListCall(curPage, pageSize)
                .setListeners(this)
                .setSuccessHandler(resultDto -> onNoticeListLoaded(resultDto))
                .setFailureHandler(resultDto -> handleNoticeResult(resultDto))
                .execute();
    }

    /**
     * noticeIndex must be a decimal integer string, or parseInt throws NumberFormatException
     * before the throttle check. The raw string is kept for the failure report.
     */
    public void requestNoticeItem(String noticeIndex) {
        int intNoticeIndex = Integer.parseInt(noticeIndex);
        // ignore repeated requests within one second
        if (lastRequestTime >= 1 && System.currentTimeMillis() - lastRequestTime < 1000) return;

        // The timestamp is set before the call is issued, so a second tap inside 1000 ms is
        // dropped even if the first request fails. For example, after a request at 5000, a request
        // at 5999 is ignored and one at 6000 goes through.
        lastRequestTime = System.currentTimeMillis();

        ServiceRequestFactory.noticeCall(intNoticeIndex)
                .setListeners(this)
                .setSuccessHandler(resultDto -> showNoticeItem(resultDto))
                .setFailureHandler(resultDto -> reportNoticeFailure(noticeIndex, resultDto))
                .execute();

    }

    private void onNoticeListLoaded(CommonResultDto<NoticeListDto> resultDto) {
        postNotices(resultDto.data);
    }

    private void handleNoticeResult(CommonResultDto<NoticeListDto> resultDto) {

        validateNoticeResult(resultDto);
    }

    private void validateNoticeResult(CommonResultDto<NoticeListDto> resultDto) {

        // "TC404" shows the empty state instead of an error dialog. resultDto.code must not be
        // null here.
        if (resultDto.code.equals("TC404")) {
            invokeView(EmptyTermsCallback.INSTANCE);

        } else {
            showNoticeError(resultDto);
        }
    }

    private void postNotices(NoticeListDto noticeListDto) {

        // show notice list
        invokeView(view -> showNotices(noticeListDto, view));
    }



    private void showNotices(NoticeListDto noticeListDto, NoticeView view) {

        // The new-notice flag is cleared whenever a list arrives, even one with a null noticeList.
        AppPreferences.setHasNewNotice(false);

        // A null list shows the empty state. An empty but non-null list is passed to the view as
        // is.
        if (noticeListDto.noticeList != null) {

            // store the indices of notices newer than the last one seen
            h9.h_2.y(noticeListDto.noticeList)
                    .q()
                    .d(notice -> Integer.parseInt(notice.index))
                    .c(index -> index.intValue() > AppPreferences.getLastNoticeIndex())
                    .b(index -> AppPreferences.setLastNoticeIndex(index), ThrowableLogConsumer.INSTANCE);

            view.showNoticeList(noticeListDto.noticeList);
        } else {
            invokeView(EmptyTermsCallback.INSTANCE);
        }

    }

    private void showNoticeNotFound() {
        invokeView(view -> view.showConfirmDialog(getContext().getText(R.string.notice_not_found),
                getContext().getText(R.string.dialog_btn_confirm), (dialog, which) -> view.finishScreen()));
    }

    /**
     * errorMessage receives the requested notice index, not a server message. After logging, the
     * dialog's confirm closes the screen.
     */
    private void reportNoticeFailure(String errorMessage, CommonResultDto resultDto) {
        Logger.reportError(new RuntimeException("공지사항: 조회 실패: " + errorMessage));
        showNoticeNotFound();
    }

    private void showNoticeItem(CommonResultDto<NoticeItemDto> resultDto) {
        NoticeItemDto notice = resultDto.data;
        invokeView(view -> view.showNoticeDetail(notice));
    }


    private void showNoticeError(CommonResultDto resultDto) {

        invokeView(new ShowErrorMessageCallback(resultDto));
    }


    /**
     * Shows the server's message in a one-button dialog whose confirm closes the screen.
     */
    private static class ShowErrorMessageCallback implements ValueConsumer<NoticeView> {

        private final CommonResultDto resultDto;

        ShowErrorMessageCallback(CommonResultDto resultDto) {
            this.resultDto = resultDto;
        }

        @Override
        public void accept(NoticeView noticeView) {
            noticeView.showConfirmDialog(resultDto.message, noticeView.getContext().getString(R.string.dialog_btn_confirm), (dialog, which) -> noticeView.finishScreen());
        }
    }
}
