/*
 * Drives account withdrawal for ServiceLeaveView. handleCheckResult reads a withdraw-check result:
 * with no subscribed services it sends the withdraw request at once, otherwise the view gets the
 * result. leaveServices unsubscribes listed services one at a time through a PublishSubject, where
 * onServiceLeaved drops the head and emits the next or completes, and reportLeaveError turns a
 * failed result into the subject's error. handleLeaveTimestamp clears account and service
 * preferences before the view receives the leave date.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CheckAccountDto;
import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import java.util.Date;
import java.util.List;

import analytics.Analytics;
import io.reactivex.subjects.PublishSubject;
import app.globalmenu.callbacks.AccountCheckResultHandler;
import app.globalmenu.callbacks.DialogDismissListener;
import app.globalmenu.callbacks.MenuAccountItemsConsumer;
import app.globalmenu.callbacks.MenuBaseDtoConsumer;
import app.globalmenu.callbacks.MenuCommonResultConsumer;
import app.globalmenu.callbacks.MenuDtoStatusConsumer;
import app.globalmenu.callbacks.MenuErrorConsumer;
import app.globalmenu.callbacks.SettingsResultHandler;
import app.globalmenu.callbacks.SessionResultHandler;
import app.globalmenu.callbacks.UnsubscribeStartRunnable;
import app.globalmenu.callbacks.DeferredTaskRunnable;
import app.globalmenu.callbacks.PostedTaskRunnable;
import app.globalmenu.callbacks.RequestCompleteAction;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.prefs.ServicePreferences;
import app.util.DateUtil;
import app.util.Logger;

public class ServiceLeavePresenter extends BasePresenter<ServiceLeaveView> {

	public void loadCheckAccount() {
		MemberRequestFactory.createWithdrawCheck()
				.withAccessTokenErrorListener(this)
				.setSuccessHandler(new SettingsResultHandler(this))
				.setFailureHandler(new MenuCommonResultConsumer(this))
				.execute();
	}

	public void loadServiceList() {
		MemberRequestFactory.createWithdraw()
				.withAccessTokenErrorListener(this)
				.addBeforeHandler(new DeferredTaskRunnable(this))
				.addAfterHandler(new PostedTaskRunnable(this))
				.setSuccessHandler(new MenuDtoStatusConsumer(this))
				.setFailureHandler(new MenuBaseDtoConsumer(this))
				.execute();
	}

	public void leaveServices(List<CheckAccountItemDto> accountList) {
		// 가입 상품을 하나씩 순서대로 해지
		PublishSubject<CheckAccountItemDto> accountSession = PublishSubject.create();
		// Subscribing before the first onNext is required: a PublishSubject only delivers items
		// emitted after subscription, so swapping these steps would drop the first service.
		accountSession.subscribe(
				new MenuAccountItemsConsumer(this, accountList, accountSession),
				new MenuErrorConsumer(this),
				new RequestCompleteAction(this));
		// Starts with the head of the list; an empty list throws IndexOutOfBoundsException here,
		// before any request.
		accountSession.onNext(accountList.get(0));
	}

	public void showNoticeList() {
		invokeView(ShowLoadingAction.INSTANCE);
	}

	public void handleCheckResult(CommonResultDto<CheckAccountDto> result) {

		CheckAccountDto data = result.data;

		// A null result.data throws NullPointerException; a null or empty serviceList skips the
		// list screen and goes straight to the withdraw request.
		if (data.serviceList == null || data.serviceList.size() == 0) {
			Logger.logDebug(TAG, ">> 가입 이벤트 상품 없음!");

			loadServiceList();
		} else {
			invokeView(new CommonResultAction(result));
		}
	}

	public void requestServiceList() {
		invokeView(ShowDisagreeAction.INSTANCE);
	}

	public void handleLeaveTimestamp(BaseDto result) {
		// currentTimestamp is read as epoch milliseconds, the unit java.util.Date takes.
		Date currentDate = new Date(result.currentTimestamp);
		showLeaveDate(currentDate);
	}

	public static void showServiceList(CommonResultDto<CheckAccountDto> result, ServiceLeaveView view) {
		CheckAccountDto data = result.data;
		view.showServiceList(data.serviceList);
	}

	public void showResultError(CommonResultDto<CheckAccountDto> result) {
		showErrorMessage(result.message);
	}

	public void leaveService() throws Exception {
		Logger.logDebug(TAG, ">> 서비스 탈퇴 진행!");

		loadServiceList();
	}

	public void handleLeaveFailure(final Throwable t) throws Exception {

		invokeView(ShowFinishAction.INSTANCE);

		// The finish action is queued before the message, and a Throwable without a message passes
		// null on.
		showErrorMessage(t.getMessage());
	}

	private void showErrorMessage(String message) {
		invokeView(new StringResultAction(message));
	}

	private void showLeaveDate(Date date) {
		// Both preference stores are cleared before the view gets the date, so local account data
		// is already wiped when the announcement appears.
		AccountPreferences.clear();
		ServicePreferences.clear();

		invokeView(new DateAction(date));
	}

	public void showLeaveMessage(BaseDto dto) {
		showErrorMessage(dto.message);
	}

	/**
	 * Takes the list and subject shared with leaveNextService and mutates the list in place.
	 * Example: [A, B] after A succeeds becomes [B] and B is emitted; after B it is empty and the
	 * subject completes.
	 */
	public void onServiceLeaved(CheckAccountItemDto item, List<CheckAccountItemDto> accountList, PublishSubject<CheckAccountItemDto> accountSession, CommonResultDto result) {
		Logger.logDebug(TAG, item.svcName + " 서비스 해지 성공");

		accountList.remove(0);

		if (accountList.isEmpty()) {
			Logger.logDebug(TAG, ">> 가입된 이벤트 상품 전부 해지 성공");

			accountSession.onComplete();
		} else {
			accountSession.onNext((CheckAccountItemDto) accountList.get(0));
		}
	}

	public void leaveNextService(final List<CheckAccountItemDto> accountList, final PublishSubject<CheckAccountItemDto> accountSession, final CheckAccountItemDto accountItem) throws Exception {
		Logger.logDebug(TAG, ">> 이벤트 상품 해지 : " + accountItem.svcName);

		// The success handler gets the same item, list and subject that onServiceLeaved takes, and
		// the failure handler only the subject, matching reportLeaveError.
		AccountCheckResultHandler onSuccess = new AccountCheckResultHandler(this, accountItem, accountList, accountSession);
		final SessionResultHandler onFailure = new SessionResultHandler(accountSession);

		MemberRequestFactory.createUnsubscribe(accountItem.svcCode)
				.withAccessTokenErrorListener(this)
				.addBeforeHandler(new UnsubscribeStartRunnable(this))
				.setSuccessHandler(onSuccess)
				.setFailureHandler(onFailure)
				.execute();
	}

	public static void reportLeaveError(final PublishSubject<CheckAccountItemDto> accountSession, final CommonResultDto result) {
		// Wraps result.message in a plain Throwable; after onError the subject delivers no further
		// items, so the remaining services get no unsubscribe request.
		accountSession.onError(new Throwable(result.message));
	}

	public static void hideLeaveProgress(ServiceLeaveView view) {
		view.hideProgress();
		view.clearScreen();
	}

	/**
	 * showLeaveProgress, showLeaveDone and dismissLeaveDialog all call showProgress2 then
	 * hideLoadingOverlay.
	 */
	public static void showLeaveProgress(ServiceLeaveView view) {
		view.showProgress2();
		view.hideLoadingOverlay();
	}

	public static void showLeaveDone(ServiceLeaveView view) {
		view.showProgress2();
		view.hideLoadingOverlay();
	}

	public static void displayConfirmMessage(String message, ServiceLeaveView view) {
		view.showConfirmDialog(message, view.getContext().getString(R.string.dialog_btn_confirm), DialogDismissListener.INSTANCE);
	}

	public static void showLeaveAnnouncement(Date date, ServiceLeaveView view) {
		String format = view.getContext().getString(R.string.delete_account_announce);
		// The pattern string goes to DateUtil.format2 and its output fills the announcement
		// resource through String.format; the analytics event is logged only after the notice is
		// shown.
		String datePart = DateUtil.format2(date, "(yyyy.MM.dd)");
		view.showNotice(String.format(format, datePart));

		Analytics.getInstance().logEvent("탈퇴 완료팝업");
	}

	public static void dismissLeaveDialog(ServiceLeaveView view) {
		view.showProgress2();
		view.hideLoadingOverlay();
	}

	/**
	 * Queues the same ShowLoadingAction as showNoticeList.
	 */
	public void onUnsubscribeStart() {
		invokeView(ShowLoadingAction.INSTANCE);
	}

	public static void ignoreDialogClick(DialogInterface dialog, int which) {
	}


}
