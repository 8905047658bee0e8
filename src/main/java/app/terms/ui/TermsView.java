package app.terms.ui;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.TermsInfoListDto;

/**
 * View of the terms screen: receives the terms list that TermsPresenter loads.
 */
interface TermsView extends DialogView {
	void onTermsInfoLoaded(TermsInfoListDto termsInfoListDto);
}
