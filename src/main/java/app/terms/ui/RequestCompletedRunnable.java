/*
 * Runnable that calls TermsPresenter.onRequestCompleted with the held presenter when run.
 */
package app.terms.ui;

public final class RequestCompletedRunnable implements Runnable {
	public final TermsPresenter presenter;

	public RequestCompletedRunnable(TermsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		TermsPresenter.onRequestCompleted(presenter);
	}
}
