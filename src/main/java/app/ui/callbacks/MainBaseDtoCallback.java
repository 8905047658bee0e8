/*
 * Consumer that casts each received value to BaseDto and hands it, with the bound presenter, to
 * the presenter's static handler; other non-null types throw ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainBaseDtoCallback implements ValueConsumer {

  public final ServicePresenter controller;

  public MainBaseDtoCallback(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void accept(Object value) {
    ServicePresenter.handleBaseDto(controller, (BaseDto) value);
  }
}
