/*
 * Save-success listener that passes the string reported by FileSaveTask, with the presenter
 * captured at construction, to VoiceMailPresenter.requestPlaybackStatic without inspecting it.
 */
package app.ralvarel.listeners;

import com.evdeto.vas.ui.service.ralvarel.VoiceMailPresenter;
import com.evdeto.vas.util.FileSaveTask;

/**
 * 目标页面：VoiceMailPresenter-字符串结果-回调监听。<br>
 */
public final class RalvaRelStringCallback implements FileSaveTask.SaveSuccessListener {

  public final VoiceMailPresenter owner;

  public RalvaRelStringCallback(VoiceMailPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void onSaved(String v) {
    VoiceMailPresenter.requestPlaybackStatic(owner, v);
  }

}
