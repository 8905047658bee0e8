/*
 * Consumer binding a presenter and a tag when built; each value is cast to CommonResultDto and
 * passed with that tag to the presenter's static tagged handler, failing with ClassCastException
 * otherwise.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainTaggedCommonResultCallback implements ValueConsumer {

  public final ServicePresenter controller;
  public final String tag;

  public MainTaggedCommonResultCallback(ServicePresenter controller, String tag) {
    this.controller = controller;
    this.tag = tag;
  }

  @Override public void accept(Object value) {
    ServicePresenter.handleTaggedCommonResult(controller, tag, (CommonResultDto) value);
  }
}
