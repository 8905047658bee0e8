/*
 * Loads banners, event popups and the newest notice index, and feeds popups to the view one at a
 * time. Each request goes through ServiceCallFactory with small callback objects, and their static
 * forward methods reach the private handlers here. Popup lists are appended to popupQueue, sorted
 * by popupTypeCode and drained only while the view is not busy. Popups that AppPreferences marks
 * as ignored are skipped by posting MSG_QUEUE_DRAIN to the handler. checkNewNotice skips its
 * request when the cached flag is already set; otherwise it streams the newest notice index
 * through IntegerMapper into a BooleanCallback.
 */
package com.evdeto.vas.ui.main;

import android.os.Handler;
import android.os.Message;

import app.mvp.BasePresenter;
import app.globalmenu.callbacks.ThrowableLogConsumer;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import app.prefs.AppPreferences;
import app.util.Logger;
import app.util.WeakCallbackHandler;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MainBannerListDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;
import com.evdeto.vas.model.remote.dto.PopupDto;
import com.evdeto.vas.model.remote.dto.PopupListDto;

import java.util.Collections;
import java.util.LinkedList;

class PopupPresenter extends BasePresenter<PopupView> {

    /**
     * Message code that asks the handler for one more drainPopupQueue pass; detachView removes any
     * that are still pending.
     */
    private static final int MSG_QUEUE_DRAIN = 1000;

    private final Handler.Callback messageCallback = new HandlerCallbackBridge(this);
    /**
     * Ignored popups are skipped by posting MSG_QUEUE_DRAIN here, so the next drain runs on a
     * later message rather than by recursion inside drainPopup.
     */
    private final WeakCallbackHandler handler = new WeakCallbackHandler(this.messageCallback);
    /**
     * Pending popups: processPopupList appends and sorts them, and drainPopup pops them from the
     * head.
     */
    private final LinkedList<PopupDto> popupQueue = new LinkedList<>();

    @Override
    public void detachView() {
        super.detachView();
        // Drops queued drain messages so that no drain pass starts after the view is detached.
        this.handler.removeMessages(MSG_QUEUE_DRAIN);
    }

    public void checkNewNotice() {
        // A cached true flag skips the network call entirely; only a false flag leads to the
        // notice query.
        if (AppPreferences.hasNewNotice()) {
            Logger.logDebug(TAG, " ! hasNewNotice checked by cache");
            return;
        }
        // Errors, including a failed request or an unparsable index, end in ThrowableLogConsumer
        // instead of the boolean callback.
        loadNoticeIndex()
                .map(IntegerMapper.instance)
                .subscribe(new BooleanCallback(this), ThrowableLogConsumer.INSTANCE);
    }

    void loadBanners() {
        ServiceCallFactory.bannerListCall().setListeners(this)
                .setSuccessHandler(new NoticeSuccessConsumer(this))
                .setFailureHandler(new BannerFailureConsumer(this))
                .execute();
    }

    void loadPopups() {
        ServiceCallFactory.popupListCall().setListeners(this)
                .setSuccessHandler(new PopupListSuccessConsumer(this))
                .setFailureHandler(new EventNoticeFailureConsumer(this))
                .execute();
    }

    void drainPopupQueue() {
        // This guard is needed because drainPopup pops without checking, and pop on an empty
        // LinkedList throws NoSuchElementException.
        if (this.popupQueue.size() == 0) {
            return;
        }
        invokeView(new PopupQueueDrainConsumer(this));
    }

    private boolean onQueueMessage(Message message) {
        // Every message is reported as handled by returning true, but only MSG_QUEUE_DRAIN starts
        // a drain.
        if (message.what == MSG_QUEUE_DRAIN) {
            drainPopupQueue();
        }
        return true;
    }

    private static Boolean isCachedVersionOlder(Integer index) throws Exception {
        // Example: a cached id of 41 and an index of 42 give true; an index of 41 or lower gives
        // false.
        return AppPreferences.getLatestNoticeId() < index.intValue();
    }

    private void saveHasNewNotice(Boolean value) throws Exception {
        Logger.logDebug(TAG, " ! hasNewNotice? " + value);
        AppPreferences.setHasNewNotice(value);
    }

    // Requests the newest notice and emits its index through the returned stream.
    private Observable<Integer> loadNoticeIndex() {
        PublishSubject<Integer> subject = PublishSubject.create();
        // PublishSubject replays nothing, so the value reaches only subscribers attached before a
        // handler fires; checkNewNotice subscribes right after this method returns.
        ServiceCallFactory.noticeListCall(0, 1).setListeners(this)
                .setSuccessHandler(new NoticeIndexCallback(subject))
                .setFailureHandler(new NoticeErrorCallback(subject))
                .execute();
        return subject;
    }

    private static void deliverNoticeIndex(PublishSubject subject, CommonResultDto dto) {
        try {
            // Example: a first notice index of "42" emits 42. Null data, an empty list or a
            // non-numeric index throws instead, and the exception becomes onError.
            subject.onNext(Integer.parseInt(((NoticeListDto) dto.data).noticeList.get(0).index));
        } catch (Exception e) {
            subject.onError(e);
        }
    }

    private static void deliverNoticeError(PublishSubject subject, CommonResultDto dto) {
        // Wraps the server message so the stream ends in onError carrying that text.
        subject.onError(new RuntimeException(dto.message));
    }

    private void onNoticeLoaded(CommonResultDto dto) {
        invokeView(new ResultCallback(dto));
    }

    private static void clearBanners(PopupView view) {
        // Sends null rather than a list; forwardClearBanners is the static route to this method.
        view.showBannerList(null);
    }

    private static void applyBanners(CommonResultDto dto, PopupView view) {
        view.showBannerList(((MainBannerListDto) dto.data).bannerList);
    }

    private void onBannerFailureLogged(CommonResultDto dto) {
        Logger.logWarning(TAG, "<< 메인-배너 failed");
        invokeView(PopupClosedCallback.instance);
    }

    private void processPopupList(CommonResultDto dto) {
        Object data = dto.data;
        // Null data, a null list or an empty list each skip queueing and only log a warning.
        if (data != null && ((PopupListDto) data).popupList != null && ((PopupListDto) data).popupList.size() != 0) {
            this.popupQueue.addAll(((PopupListDto) dto.data).popupList);
            // Sorting the whole queue mixes in any popups still waiting from earlier loads.
            // Collections.sort is stable, so popups with equal popupTypeCode values keep their
            // arrival order.
            Collections.sort(this.popupQueue, PopupOrderComparator.instance);
            // Shows at most one popup now; the rest wait for later drain passes.
            drainPopupQueue();
            return;
        }
        Logger.logWarning(TAG, "<< 메인-이벤트 공지, 데이터 없음");
    }

    private void onEventNoticeFailed(CommonResultDto dto) {
        Logger.logWarning(TAG, "<< 실패: 메인-이벤트 공지 " + dto.toString());
    }

    private static int comparePopupTypes(PopupDto oldItem, PopupDto newItem) {
        // Sorts by ascending popupTypeCode: a negative result puts oldItem first.
        return oldItem.popupTypeCode.compareTo(newItem.popupTypeCode);
    }

    private void drainPopup(PopupView view) {
        // While the view is busy nothing is popped, so the head stays queued for the next
        // drainPopupQueue call.
        if (!view.isBusy()) {
            PopupDto dto = this.popupQueue.pop();
            if (AppPreferences.isPopupIgnored(dto)) {
                // The ignored popup has already been removed, and the posted message runs another
                // drain pass for the next one.
                this.handler.sendEmptyMessage(MSG_QUEUE_DRAIN);
            } else {
                view.showPopup(dto);
            }
        }
    }

    public static void forwardNoticeIndex(PublishSubject subject, CommonResultDto dto) {
        PopupPresenter.deliverNoticeIndex(subject, dto);
    }

    /**
     * Static entries like this let the callback classes reach private members; this one also
     * passes checked exceptions through rethrow.
     */
    public static void forwardSaveHasNewNotice(PopupPresenter presenter, Boolean value) {
        try {
            presenter.saveHasNewNotice(value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void forwardNoticeError(PublishSubject subject, CommonResultDto dto) {
        PopupPresenter.deliverNoticeError(subject, dto);
    }

    public static void forwardClearBanners(PopupView view) {
        PopupPresenter.clearBanners(view);
    }

    public static Boolean forwardIsCachedVersionOlder(Integer index) {
        try {
            return PopupPresenter.isCachedVersionOlder(index);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void forwardEventNoticeFailed(PopupPresenter presenter, CommonResultDto dto) {
        presenter.onEventNoticeFailed(dto);
    }

    public static void forwardApplyBanners(CommonResultDto dto, PopupView view) {
        PopupPresenter.applyBanners(dto, view);
    }

    /**
     * One-line static bridges for the consumer classes; each calls its matching private method and
     * adds no logic.
     */
    public static void onNoticeSuccess(PopupPresenter p, CommonResultDto dto) { p.onNoticeLoaded(dto); }
    public static void onBannerFailed(PopupPresenter p, CommonResultDto dto) { p.onBannerFailureLogged(dto); }
    public static void onPopupListSuccess(PopupPresenter p, CommonResultDto dto) { p.processPopupList(dto); }
    public static int comparePopups(PopupDto oldDto, PopupDto newDto) { return comparePopupTypes(oldDto, newDto); }
    public static void showNextPopup(PopupPresenter p, PopupView view) { p.drainPopup(view); }
    public static boolean handleQueueMessage(PopupPresenter p, Message msg) { return p.onQueueMessage(msg); }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
