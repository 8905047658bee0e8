/*
 * Runnable holding one presenter; when run it passes that presenter to the static dispatchHide and
 * keeps no other state.
 */
package com.evdeto.vas.ui.auth;

public final class ShowUpdateLoadingRunnable implements Runnable {
   public final TermsAgreementPresenter controller;

   public ShowUpdateLoadingRunnable(TermsAgreementPresenter controller) {
      this.controller = controller;
   }

   @Override
   public final void run() {
      TermsAgreementPresenter.dispatchHide(this.controller);
   }
}
