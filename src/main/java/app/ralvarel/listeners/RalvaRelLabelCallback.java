package app.ralvarel.listeners;

import com.evdeto.vas.ui.service.ralvarel.ArsSetupPresenter;
import com.evdeto.vas.util.FileSaveTask;

/**
 * 目标页面：ArsSetupPresenter-字符串结果-回调监听。<br>
 */
public final class RalvaRelLabelCallback implements FileSaveTask.SaveSuccessListener {

  public final ArsSetupPresenter owner;

  /**
   * Captured at construction and passed with every saved string, so one instance serves a single
   * set value.
   */
  public final String set;

  public RalvaRelLabelCallback(ArsSetupPresenter owner, String set) {
    this.owner = owner;
    this.set = set;
  }

  @Override
  public final void onSaved(String v) {
    ArsSetupPresenter.handleNameUpdate(owner, set, v);
  }

}
