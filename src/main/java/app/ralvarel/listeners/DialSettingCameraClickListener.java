/*
 * Routes each click to the static DialSettingActivity.invokeCameraClick, passing the activity
 * captured at construction and the clicked view, so the activity's handler receives both
 * explicitly.
 */
package app.ralvarel.listeners;

import android.view.View;

import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-点击事件。<br>
 */
public final class DialSettingCameraClickListener implements View.OnClickListener {

  public final DialSettingActivity activity;

  public DialSettingCameraClickListener(DialSettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    DialSettingActivity.invokeCameraClick(activity, view);
  }

}
