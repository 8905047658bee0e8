/*
 * Captures a ServicePresenter instance and, when called with a ServiceResultView, passes both to
 * the static ServicePresenter.onPresenterBound.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PresenterBoundCallback implements ValueConsumer {
   public final ServicePresenter presenter;

   public PresenterBoundCallback(ServicePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onPresenterBound(this.presenter, (ServiceResultView) view);
   }
}
