/*
 * Runnable bound to one presenter; running it makes that presenter queue its loading event through
 * dispatchShow.
 */
package com.evdeto.vas.ui.auth;

public final class PresenterShowRunnable implements Runnable {

    public final TermsAgreementPresenter presenter;

    public PresenterShowRunnable(TermsAgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TermsAgreementPresenter.dispatchShow(presenter);
    }
}
