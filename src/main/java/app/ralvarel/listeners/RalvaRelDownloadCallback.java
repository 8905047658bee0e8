/*
 * Binds a VoiceMailPresenter and a ResponseBody at construction and, each time a
 * RalvaRelStringResultListener is accepted, hands all three to
 * VoiceMailPresenter.downloadVoiceFileStatic.
 */
package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import okhttp3.ResponseBody;
/**
 * 目标页面：VoiceMailPresenter-回调监听。<br>
 */
public final class RalvaRelDownloadCallback implements ValueConsumer<RalvaRelStringResultListener> {

  public final VoiceMailPresenter owner;

  /**
   * Fixed at construction, so the same ResponseBody is used for every accept call.
   */
  public final ResponseBody model;

  public RalvaRelDownloadCallback(VoiceMailPresenter owner, ResponseBody model) {
    this.owner = owner;
    this.model = model;
  }

  /**
   * The listener is the only per-call input; the presenter and body come from the fields, so each
   * further call invokes downloadVoiceFileStatic again with them.
   */
  @Override public final void accept(RalvaRelStringResultListener value) {
    VoiceMailPresenter.downloadVoiceFileStatic(
        owner,
        model,
        value
    );
  }

}
