package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import okhttp3.ResponseBody;
/**
 * 目标页面：VoiceMailPresenter-ApiResult回调。<br>
 */
public final class RalvaRelLoadFailureCallback implements ValueConsumer<ResponseBody> {

  public final VoiceMailPresenter owner;

  public RalvaRelLoadFailureCallback(VoiceMailPresenter owner) {
    this.owner = owner;
  }

  /**
   * Hands every received ResponseBody to failTtsLoad. Its content is not checked before the call.
   */
  @Override public final void accept(ResponseBody value) {
    VoiceMailPresenter.failTtsLoad(owner, value);
  }

}
