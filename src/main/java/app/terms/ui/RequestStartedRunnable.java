/*
 * Runnable that calls TermsPresenter.onRequestStarted with the held presenter when run.
 */
package app.terms.ui;

public final class RequestStartedRunnable implements Runnable {
	public final TermsPresenter presenter;

	public RequestStartedRunnable(TermsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		TermsPresenter.onRequestStarted(presenter);
	}
}
