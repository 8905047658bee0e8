/*
 * Consumer that passes each received CommonResultDto, with the presenter captured at construction,
 * to GreetingEditPresenter.handleMenuSave; the result is forwarded without being inspected here,
 * whatever its outcome.
 */
package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.ralvarel.GreetingEditPresenter;

/**
 * 目标页面：GreetingEditPresenter-CommonResultDto回调。<br>
 */
public final class RalvaRelMenuSaveCallback implements ValueConsumer<CommonResultDto> {

  public final GreetingEditPresenter owner;

  public RalvaRelMenuSaveCallback(GreetingEditPresenter owner) {
    this.owner = owner;
  }

  @Override public final void accept(CommonResultDto value) {
    GreetingEditPresenter.handleMenuSave(owner, value);
  }

}
