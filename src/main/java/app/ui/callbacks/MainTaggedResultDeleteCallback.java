/*
 * Consumer binding a presenter and a tag when built; each value is cast to CommonResultDto and
 * passed with that tag to the presenter's static delete handler, failing with ClassCastException
 * otherwise.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainTaggedResultDeleteCallback implements ValueConsumer {

  public final ServicePresenter controller;
  public final String tag;

  public MainTaggedResultDeleteCallback(ServicePresenter controller, String tag) {
    this.controller = controller;
    this.tag = tag;
  }

  @Override public void accept(Object value) {
    ServicePresenter.deleteTaggedResult(controller, tag, (CommonResultDto) value);
  }
}
