/*
 * Consumer that casts each received value to CommonResultDto and passes it, with the bound
 * presenter, to the presenter's static fetch handler; other non-null types throw
 * ClassCastException.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainCommonResultFetchCallback implements ValueConsumer {

  public final ServicePresenter controller;

  public MainCommonResultFetchCallback(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void accept(Object value) {
    ServicePresenter.fetchCommonResult(controller, (CommonResultDto) value);
  }
}
