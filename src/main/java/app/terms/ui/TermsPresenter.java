package app.terms.ui;

import app.mvp.BasePresenter;

import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;

/**
 * Loads the service terms list (GET /service/v1/terms/list) for ServiceTermsFragment. The
 * progress overlay covers the request; the handler classes reach the private steps through the
 * static bridges below.
 */
class TermsPresenter extends BasePresenter<TermsView> {

	public void loadTerms() {
		ServiceCallFactory.termsListCall()
				.setListeners(this)
				.addBeforeHandler(new RequestStartedRunnable(this))
				.addAfterHandler(new RequestCompletedRunnable(this))
				.setSuccessHandler(new TermsResultConsumer(this))
				.setFailureHandler(new AgreementResultConsumer(this))
				.execute();
	}

	private void showProgress() {
		invokeView(view -> view.clearScreen());
	}

	private void hideProgress() {
		invokeView(view -> view.hideLoadingOverlay());
	}

	private void deliverTerms(CommonResultDto<TermsInfoListDto> result) {
		invokeView(view -> view.onTermsInfoLoaded(result.data));
	}

	private void showFailure(CommonResultDto<?> result) {
		invokeView(view -> view.showMessage(result.message));
	}

	// entry points for the handler classes
	public static void onRequestStarted(TermsPresenter presenter) {
		presenter.showProgress();
	}

	public static void onRequestCompleted(TermsPresenter presenter) {
		presenter.hideProgress();
	}

	public static void onTermsResult(TermsPresenter presenter, CommonResultDto result) {
		presenter.deliverTerms(result);
	}

	public static void onAgreementResult(TermsPresenter presenter, CommonResultDto result) {
		presenter.showFailure(result);
	}
}
