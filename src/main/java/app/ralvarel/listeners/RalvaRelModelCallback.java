package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import okhttp3.ResponseBody;
/**
 * 目标页面：VoiceMailPresenter-ApiResult回调。<br>
 */
public final class RalvaRelModelCallback implements ValueConsumer<ResponseBody> {

  public final VoiceMailPresenter owner;

  public RalvaRelModelCallback(VoiceMailPresenter owner) {
    this.owner = owner;
  }

  /**
   * Passes the ResponseBody as received to playDownloadedFileStatic. Success or failure is not
   * inspected here.
   */
  @Override public final void accept(ResponseBody value) {
    VoiceMailPresenter.playDownloadedFileStatic(owner, value);
  }

}
