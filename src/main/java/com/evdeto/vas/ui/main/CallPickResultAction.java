/*
 * Holds a presenter, code, item and view until a result arrives, then passes all four and the
 * result to ServicePresenter.handleCallPickResult.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.DorleTixItem;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CallPickResultAction implements ValueConsumer {
  public final ServicePresenter presenter;
  public final String code;
  public final DorleTixItem item;
  public final ServiceResultView view;

  public CallPickResultAction(
      ServicePresenter presenter, String code, DorleTixItem item, ServiceResultView view) {
    this.presenter = presenter;
    this.code = code;
    this.item = item;
    this.view = view;
  }

  /**
   * The input must be a CommonResultDto; any other type throws ClassCastException before the
   * presenter is reached.
   */
  @Override public final void accept(Object input) {
    ServicePresenter.handleCallPickResult(presenter, code, item, view, (CommonResultDto) input);
  }
}
