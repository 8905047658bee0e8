package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import db.ApiResult;

/**
 * 目标页面：VoiceMailPresenter-ApiResult回调。<br>
 */
public final class RalvaRelStreamPlayCallback implements ValueConsumer<ApiResult> {

  public final VoiceMailPresenter owner;

  public RalvaRelStreamPlayCallback(VoiceMailPresenter owner) {
    this.owner = owner;
  }

  /**
   * Passes the ApiResult as received to playStreamedFileStatic. Success or failure is not
   * inspected here.
   */
  @Override public final void accept(ApiResult value) {
    VoiceMailPresenter.playStreamedFileStatic(owner, value);
  }

}
