/*
 * Consumer that casts each received value to CommonResultDto and hands it, with the bound
 * presenter, to the presenter's static result handler; other non-null types throw
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainCommonResultCallback implements ValueConsumer {

  public final ServicePresenter controller;

  public MainCommonResultCallback(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void accept(Object value) {
    ServicePresenter.handleCommonResult(controller, (CommonResultDto) value);
  }
}
