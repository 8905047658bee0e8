/*
 * RxJava consumer that passes each emitted value of any type, with the activity captured at
 * construction, to DialSettingActivity.invokeOpenDialNumberDialog without inspecting or converting
 * it.
 */
package app.ralvarel.listeners;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-回调。<br>
 */
public final class DialSettingObjectCallback implements Consumer<Object> {

  public final DialSettingActivity activity;

  public DialSettingObjectCallback(DialSettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void accept(Object value) {
    DialSettingActivity.invokeOpenDialNumberDialog(activity, value);
  }

}
