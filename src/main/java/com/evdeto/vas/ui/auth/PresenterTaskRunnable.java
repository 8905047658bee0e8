/*
 * A Runnable that, when run, calls TermsAgreementPresenter.dispatchEmptyEvent with the presenter
 * it was built with; it takes no other input.
 */
package com.evdeto.vas.ui.auth;

public final class PresenterTaskRunnable implements Runnable {
    public final TermsAgreementPresenter presenter;

    public PresenterTaskRunnable(TermsAgreementPresenter termsAgreementPresenter) {
        this.presenter = termsAgreementPresenter;
    }

    @Override
    public final void run() {
        TermsAgreementPresenter.dispatchEmptyEvent(this.presenter);
    }
}
