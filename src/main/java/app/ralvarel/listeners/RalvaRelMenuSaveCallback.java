package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.service.ralvarel.ArsSetupPresenter;

/**
 * 目标页面：ArsSetupPresenter-CommonResultDto回调。<br>
 */
public final class RalvaRelMenuSaveCallback implements ValueConsumer<CommonResultDto> {

  public final ArsSetupPresenter owner;

  public RalvaRelMenuSaveCallback(ArsSetupPresenter owner) {
    this.owner = owner;
  }

  /**
   * Every CommonResultDto delivered here goes to handleMenuSave. The result is not checked before
   * the call.
   */
  @Override public final void accept(CommonResultDto value) {
    ArsSetupPresenter.handleMenuSave(owner, value);
  }

}
