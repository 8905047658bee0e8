/*
 * Save-success listener that passes the string reported by FileSaveTask, together with the
 * presenter and the set string fixed at construction, to GreetingEditPresenter.handleNameUpdate in
 * that argument order.
 */
package app.ralvarel.listeners;

import com.evdeto.vas.ui.service.ralvarel.GreetingEditPresenter;
import com.evdeto.vas.util.FileSaveTask;

/**
 * 目标页面：GreetingEditPresenter-字符串结果-回调监听。<br>
 */
public final class RalvaRelLabelCallback implements FileSaveTask.SaveSuccessListener {

  public final GreetingEditPresenter owner;

  public final String set;

  public RalvaRelLabelCallback(GreetingEditPresenter owner, String set) {
    this.owner = owner;
    this.set = set;
  }

  @Override
  public final void onSaved(String v) {
    GreetingEditPresenter.handleNameUpdate(owner, set, v);
  }

}
