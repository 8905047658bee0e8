/*
 * Consumer that casts each received value to BaseDto and passes it, with the bound presenter, to
 * the presenter's static load handler; a wrong type throws ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainBaseDtoLoadCallback implements ValueConsumer {

  public final ServicePresenter controller;

  public MainBaseDtoLoadCallback(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void accept(Object value) {
    ServicePresenter.loadBaseDto(controller, (BaseDto) value);
  }
}
