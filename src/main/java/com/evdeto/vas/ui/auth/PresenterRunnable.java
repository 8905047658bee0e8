/*
 * Runnable that, when run, passes its stored presenter to
 * TermsAgreementPresenter.dispatchComplete.
 */
package com.evdeto.vas.ui.auth;

public final class PresenterRunnable implements Runnable {

    public final TermsAgreementPresenter presenter;

    public PresenterRunnable(TermsAgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        TermsAgreementPresenter.dispatchComplete(this.presenter);
    }
}
