/*
 * Loads the FAQ list and single entries through ServiceCallFactory calls and routes each outcome
 * to the attached ServiceGuideView, mostly through callback objects passed to invokeView. List
 * failures with code TC404 lead to finishGuide and other codes to a message dialog; a detail
 * failure is reported through Logger and ends in the not-found dialog. Detail requests are
 * throttled through lastRequestTime.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.service.FaqCall;
import com.evdeto.vas.model.remote.api.service.FaqListCall;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FaqItemDto;
import com.evdeto.vas.model.remote.dto.FaqListDto;

import app.globalmenu.callbacks.FaqIndexConsumer;
import app.globalmenu.callbacks.FaqIndexPredicate;
import app.globalmenu.callbacks.FaqItemMapper;
import app.globalmenu.callbacks.FaqListErrorHandler;
import app.globalmenu.callbacks.MenuBaseResultConsumer;
import app.globalmenu.callbacks.MenuResultConsumer;
import app.globalmenu.callbacks.MenuResultWithTextConsumer;
import app.globalmenu.callbacks.ThrowableLogConsumer;
import app.mvp.BasePresenter;
import app.prefs.AppPreferences;
import io.reactivex.Flowable;
import app.util.Logger;

public class ServiceGuidePresenter extends BasePresenter<ServiceGuideView>
{
	/**
	 * Time in milliseconds of the last accepted detail request; 0 means none yet, which the < 1
	 * test in requestFaqDetail lets through.
	 */
	long lastRequestTime = 0;

	public void requestFaqList(int page, int size) {
		FaqListCall call = ServiceCallFactory.faqListCall(page, size)
				.setListeners(this)
				// Runs after a success, a failure code or a transport error alike.
				.addAfterHandler(() -> invokeView(ServiceGuideView::onFaqRequestEnd))
				.setSuccessHandler(new MenuBaseResultConsumer(this))
				.setFailureHandler(new FaqListErrorHandler(this));

		call.execute();
	}

	public void requestFaqDetail(final String faqIndex) {
		// Parsing comes before the throttle, so a non-numeric index throws NumberFormatException
		// even inside the one-second window.
		final int index = Integer.parseInt(faqIndex);

		// 1초 이전에 중복 요청시 무시.
		if (lastRequestTime < 1 || System.currentTimeMillis() - lastRequestTime >= 1000) {
			// Only accepted calls move the timestamp: after a request at 5000 ms, one at 5600 ms
			// is dropped and one at 6000 ms (difference 1000) goes out.
			lastRequestTime = System.currentTimeMillis();

			FaqCall call = ServiceCallFactory.faqCall(index)
					.setListeners(this)
					.setSuccessHandler(new MenuResultConsumer(this))
					.setFailureHandler(new MenuResultWithTextConsumer(this, faqIndex));
			call.execute();
		}
	}

	private void forwardFaqList(FaqListDto dto) {
		invokeView(new FaqListCallback(this, dto));
	}

	private void handleFaqListResult(final CommonResultDto<FaqListDto> result) {
		// A null code throws NullPointerException here; only the exact string TC404 finishes the
		// guide, and any other code shows its message in a dialog.
		boolean isNotFound = result.code.equals("TC404");

		if (isNotFound) {
			invokeView(EmptyFaqCallback.INSTANCE);
		} else {
			invokeView(new FaqErrorCallback(result));
		}
	}

	public void showNotFound(ServiceGuideView view) {
		view.showConfirmDialog(getContext().getText(R.string.service_guide_not_found), getContext().getText(R.string.dialog_btn_confirm), new ServiceGuideRetryListener(view));
	}

	public void handleFaqList(CommonResultDto<FaqListDto> dto) {
		forwardFaqList(dto.data);
	}

	public void handleFaqListError(CommonResultDto result) {
		handleFaqListResult(result);
	}

	/**
	 * closeGuideDialog and dismissGuideDialog both ignore dialog and which and only call
	 * dismissDialog on the view; they back ServiceGuideDialogListener and
	 * ServiceGuideRetryListener respectively.
	 */
	public static void closeGuideDialog(ServiceGuideView view, DialogInterface dialog, int which) {
		view.dismissDialog();
	}

	public static void dismissGuideDialog(ServiceGuideView view, DialogInterface dialog, int which) {
		view.dismissDialog();
	}

	public static void showFaqItem(CommonResultDto result, ServiceGuideView view) {
		FaqItemDto data = (FaqItemDto) result.data;
		view.showFaqItem(data);
	}

	public void showFaqList(FaqListDto data, ServiceGuideView view) {
		AppPreferences.setHasNewNotice(false);

		if (data.faqList != null) {
			// With no scheduler set, the chain runs synchronously, so the index handling for every
			// item finishes before the view gets the list; stream errors go to
			// ThrowableLogConsumer.
			Flowable.fromIterable(data.faqList)
					.toObservable()
					.map(FaqItemMapper.INSTANCE)
					.filter(FaqIndexPredicate.INSTANCE)
					.subscribe(FaqIndexConsumer.INSTANCE, ThrowableLogConsumer.INSTANCE);

			view.showFaqList(data.faqList);
		} else {
			invokeView(EmptyFaqCallback.INSTANCE);
		}
	}

	public static Integer parseIndex(FaqItemDto item) throws Exception {
		return Integer.parseInt(item.index);
	}

	public static boolean checkIndexRange(Integer index) throws Exception {
		// Strictly greater: with a stored id of 10, index 12 passes and 10 does not; saveFaqIndex
		// writes the value this reads.
		return index > AppPreferences.getLatestNoticeId();
	}

	public static void saveFaqIndex(Integer index) throws Exception {
		AppPreferences.setLatestNoticeId(index);
	}

	public static void showFaqError(CommonResultDto result, ServiceGuideView view) {
		String message = result.message;
		view.showConfirmDialog(message, view.getContext().getString(R.string.dialog_btn_confirm), new ServiceGuideDialogListener(view));
	}

	public void handleFaqItemError(CommonResultDto result) {
		invokeView(new FaqItemCallback(result));
	}

	public void handleFaqDetailError(final String faqIndex, final CommonResultDto result) {
		// The raw faqIndex string goes into the reported exception's message, then
		// FaqRetryCallback leads to showNotFound.
		Logger.reportError(new RuntimeException("서비스 안내 상세: 조회 실패: " + faqIndex));

		invokeView(new FaqRetryCallback(this));
	}


}
