/*
 * Consumer carrying a fixed tag; each value is passed uncast, together with that tag, to the
 * presenter's static tagged-object handler, so no type check happens here.
 */
package app.ui.callbacks;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainObjectCallback implements ValueConsumer {

  public final ServicePresenter controller;
  public final String tag;

  public MainObjectCallback(ServicePresenter controller, String tag) {
    this.controller = controller;
    this.tag = tag;
  }

  @Override public void accept(Object value) {
    ServicePresenter.handleTaggedObject(controller, tag, value);
  }
}
