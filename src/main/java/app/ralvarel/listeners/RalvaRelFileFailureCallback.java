package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import okhttp3.ResponseBody;
/**
 * 目标页面：VoiceMailPresenter-ApiResult回调。<br>
 */
public final class RalvaRelFileFailureCallback implements ValueConsumer<ResponseBody> {

  public final VoiceMailPresenter owner;

  public RalvaRelFileFailureCallback(VoiceMailPresenter owner) {
    this.owner = owner;
  }

  /**
   * Hands every received ResponseBody to failTtsFromFile. Its content is not checked before the call.
   */
  @Override public final void accept(ResponseBody value) {
    VoiceMailPresenter.failTtsFromFile(owner, value);
  }

}
