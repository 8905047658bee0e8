/*
 * View contract ServiceGuidePresenter drives: shows FAQ detail or list, finishGuide, and
 * onFaqRequestEnd after each FAQ list request.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.FaqItemDto;

import java.util.List;

import app.mvp.DialogView;

interface ServiceGuideView extends DialogView
{
	void showFaqItem(FaqItemDto faqItem);

	void showFaqList(List<FaqItemDto> list);

	void finishGuide();

	void onFaqRequestEnd();
}
