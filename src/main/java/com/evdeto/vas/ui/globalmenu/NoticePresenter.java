/*
 * Loads the notice list and single notices through ServiceCallFactory calls whose handlers are
 * built around this presenter, and turns results into view callbacks passed to invokeView. Public
 * static methods are entry points through which outside handler objects reach private members or
 * act on a view directly. lastRequestTime throttles item requests, and showNotices clears the
 * new-notice flag and runs the first notice through an RxJava chain before showing the list.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NoticeItemDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;

import app.globalmenu.callbacks.MenuCountConsumer;
import app.globalmenu.callbacks.MenuIntegerPredicate;
import app.globalmenu.callbacks.MenuUpdateResultConsumer;
import app.globalmenu.callbacks.NoticeFailedConsumer;
import app.globalmenu.callbacks.NoticeItemMapper;
import app.globalmenu.callbacks.NoticeResultConsumer;
import app.globalmenu.callbacks.ThrowableLogConsumer;
import app.mvp.BasePresenter;
import app.prefs.AppPreferences;
import app.util.Logger;
import io.reactivex.Observable;

public class NoticePresenter extends BasePresenter<NoticeView> {

    /**
     * Wall-clock time of the last item request that passed the throttle; 0 means none has been
     * sent yet.
     */
    long lastRequestTime = 0;

    public void requestNoticeList(int curPage, int pageSize) {
        ServiceCallFactory.noticeListCall(curPage, pageSize)
                .setListeners(this)
                .setSuccessHandler(new MenuUpdateResultConsumer(this))
                .setFailureHandler(new NoticeResultConsumer(this))
                .execute();
    }

    public void requestNoticeItem(String noticeIndex) {
        // Parsing runs before the throttle check, so a non-numeric index throws
        // NumberFormatException even when the request would have been skipped.
        int intNoticeIndex = Integer.parseInt(noticeIndex);
        // ignore repeated requests within one second
        if (lastRequestTime >= 1 && System.currentTimeMillis() - lastRequestTime < 1000) return;

        // The stamp moves only when a request goes through: after one at 10000 ms, a call at 10600
        // ms is dropped (600 < 1000) while one at 11000 ms is sent.
        lastRequestTime = System.currentTimeMillis();

        ServiceCallFactory.noticeCall(intNoticeIndex)
                .setListeners(this)
                .setSuccessHandler(resultDto -> showNoticeItem(resultDto))
                .setFailureHandler(new NoticeFailedConsumer(this, noticeIndex))
                .execute();

    }

    /**
     * The static methods from here on forward to private members or act on the passed view, so
     * handler objects outside the class can reach them.
     */
    public static void onNoticeListResult(NoticePresenter presenter, CommonResultDto resultDto) {
        presenter.onNoticeListLoaded(resultDto);
    }

    public static void handleNoticeResult(NoticePresenter presenter, CommonResultDto resultDto) {
        presenter.handleNoticeResult(resultDto);
    }

    public static void onNoticeFailed(NoticePresenter presenter, String noticeIndex, CommonResultDto resultDto) {
        presenter.reportNoticeFailure(noticeIndex, resultDto);
    }

    public static Integer parseNoticeIndex(NoticeItemDto notice) {
        return Integer.parseInt(notice.index);
    }

    public static boolean checkIndexInRange(Integer index) {
        // True only for an index above the stored latest notice id: with 12 stored, 13 passes and
        // 12 fails; a null index throws NullPointerException.
        return index.intValue() > AppPreferences.getLatestNoticeId();
    }

    public static void saveNoticeIndex(Integer index) {
        AppPreferences.setLatestNoticeId(index);
    }

    public static void showNoticeListResult(NoticePresenter presenter, NoticeListDto noticeListDto, NoticeView view) {
        presenter.showNotices(noticeListDto, view);
    }

    public static void showNotFoundDialog(NoticePresenter presenter, NoticeView view) {
        view.showConfirmDialog(presenter.getContext().getText(R.string.notice_not_found),
                presenter.getContext().getText(R.string.dialog_btn_confirm), new NoticeDialogListener(view));
    }

    public static void onDismissClick(NoticeView view, DialogInterface dialog, int which) {
        view.dismissDialog();
    }

    public static void showNoticeItemResult(CommonResultDto resultDto, NoticeView view) {
        // Data is cast to NoticeItemDto, so any other payload type throws ClassCastException.
        view.showNoticeDetail((NoticeItemDto) resultDto.data);
    }

    public static void showErrorResult(CommonResultDto resultDto, NoticeView view) {
        view.showConfirmDialog(resultDto.message, view.getContext().getString(R.string.dialog_btn_confirm), new LeaveDialogListener(view));
    }

    public static void dismissView(NoticeView view, DialogInterface dialog, int which) {
        view.dismissDialog();
    }

    private void onNoticeListLoaded(CommonResultDto<NoticeListDto> resultDto) {
        postNotices(resultDto.data);
    }

    private void handleNoticeResult(CommonResultDto<NoticeListDto> resultDto) {

        validateNoticeResult(resultDto);
    }

    private void validateNoticeResult(CommonResultDto<NoticeListDto> resultDto) {

        // The code is compared with a fixed value and must not be null; a match shows the
        // empty-state callback, anything else the error callback with the whole result.
        if (resultDto.code.equals("TC404")) {
            invokeView(EmptyTermsCallback.INSTANCE);

        } else {
            showNoticeError(resultDto);
        }
    }

    private void postNotices(NoticeListDto noticeListDto) {

        // show notice list
        invokeView(new NoticeListCallback(this, noticeListDto));
    }



    private void showNotices(NoticeListDto noticeListDto, NoticeView view) {

        AppPreferences.setHasNewNotice(false);

        // The new-notice flag above is cleared even when the list is null. The chain takes only
        // the first element through firstOrError, so an empty list sends NoSuchElementException to
        // the error consumer; with no scheduler set it runs on the calling thread, and the whole
        // list is shown afterwards.
        if (noticeListDto.noticeList != null) {

            // store the indices of notices newer than the last one seen
            Observable.fromIterable(noticeListDto.noticeList)
                    .firstOrError()
                    .map(NoticeItemMapper.INSTANCE)
                    .filter(MenuIntegerPredicate.INSTANCE)
                    .subscribe(MenuCountConsumer.INSTANCE, ThrowableLogConsumer.INSTANCE);

            view.showNoticeList(noticeListDto.noticeList);
        } else {
            invokeView(EmptyTermsCallback.INSTANCE);
        }

    }

    private void showNoticeNotFound() {
        invokeView(new NoticePresenterCallback(this));
    }

    private void reportNoticeFailure(String errorMessage, CommonResultDto resultDto) {
        // The string index that onNoticeFailed passes in is appended to the logged exception's
        // text, and the not-found dialog follows.
        Logger.reportError(new RuntimeException("공지사항: 조회 실패: " + errorMessage));
        showNoticeNotFound();
    }

    private void showNoticeItem(CommonResultDto<NoticeItemDto> resultDto) {
        invokeView(new ServiceCheckCallback(resultDto));
    }


    private void showNoticeError(CommonResultDto resultDto) {

        invokeView(new ServiceListCallback(resultDto));
    }


}
