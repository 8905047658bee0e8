package app.ralvarel.listeners;

import app.callback.Consumer;
import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-Integer回调。<br>
 */
public final class DialSettingIntegerCallback implements Consumer<Integer> {

  public final DialSettingActivity activity;

  public DialSettingIntegerCallback(DialSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the boxed position unchanged to invokeDialNumberSelected. No range or null check is
   * done here.
   */
  @Override public final void accept(Integer position) {
    DialSettingActivity.invokeDialNumberSelected(activity, position);
  }

}
