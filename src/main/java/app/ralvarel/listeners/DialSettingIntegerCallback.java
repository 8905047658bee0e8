/*
 * RxJava consumer that passes each emitted Integer, with the activity captured at construction, to
 * DialSettingActivity.invokeDialNumberSelected; accept declares Exception, so anything that method
 * throws reaches the RxJava caller.
 */
package app.ralvarel.listeners;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-Integer回调。<br>
 */
public final class DialSettingIntegerCallback implements Consumer<Integer> {

  public final DialSettingActivity activity;

  public DialSettingIntegerCallback(DialSettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void accept(Integer position) throws Exception {
    DialSettingActivity.invokeDialNumberSelected(activity, position);
  }

}
