/*
 * Holds a presenter, item and code until a view is supplied, then passes them with that view to
 * ServicePresenter.handleCallPickSelected.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.DorleTixItem;

public final class CallPickSelectedAction implements ValueConsumer {
  public final ServicePresenter presenter;
  public final DorleTixItem item;
  public final String code;

  public CallPickSelectedAction(ServicePresenter presenter, DorleTixItem item, String code) {
    this.presenter = presenter;
    this.item = item;
    this.code = code;
  }

  /**
   * Input that is not a ServiceResultView fails the cast and throws.
   */
  @Override public final void accept(Object input) {
    ServicePresenter.handleCallPickSelected(presenter, item, code, (ServiceResultView) input);
  }
}
