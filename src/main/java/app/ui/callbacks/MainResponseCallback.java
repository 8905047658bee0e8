package app.ui.callbacks;

import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainResponseCallback implements ValueConsumer {

  public final ServicePresenter controller;

  public MainResponseCallback(ServicePresenter controller) {
    this.controller = controller;
  }

  /**
   * Expects a ResponseBody; any other type fails the cast with ClassCastException before the
   * presenter sees it.
   */
  @Override public void accept(Object value) {
    ServicePresenter.handleApiResponse(controller, (ResponseBody) value);
  }
}
