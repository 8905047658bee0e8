/*
 * Holds a token fixed at construction and, for each RalvaRelStringResultListener accepted, calls
 * the static VoiceMailPresenter.notifyPlayingTime with that token and listener; no presenter
 * instance is held.
 */
package app.ralvarel.listeners;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;

/**
 * 目标页面：VoiceMailPresenter-回调监听。<br>
 */
public final class RalvaRelTokenModelCallback implements ValueConsumer<RalvaRelStringResultListener> {

  public final String token;

  public RalvaRelTokenModelCallback(String token) {
    this.token = token;
  }

  @Override
  public final void accept(RalvaRelStringResultListener value) {
    VoiceMailPresenter.notifyPlayingTime(
        token,
        value
    );
  }

}
