/*
 * Routes a dialog button press to the static DialSettingActivity.invokeClearImageConfirmed,
 * passing the activity captured at construction together with the dialog and the pressed button's
 * which value unchanged.
 */
package app.ralvarel.listeners;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-对话框-点击事件。<br>
 */
public final class DialSettingClearImageListener implements DialogInterface.OnClickListener {

  public final DialSettingActivity activity;

  public DialSettingClearImageListener(DialSettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    DialSettingActivity.invokeClearImageConfirmed(activity, dialog, which);
  }

}
