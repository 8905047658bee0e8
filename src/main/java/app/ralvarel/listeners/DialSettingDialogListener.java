/*
 * Routes a dialog button press to the static DialSettingActivity.invokeDeleteDialConfirmed,
 * passing the activity captured at construction together with the dialog and the pressed button's
 * which value.
 */
package app.ralvarel.listeners;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-对话框-点击事件。<br>
 */
public final class DialSettingDialogListener implements DialogInterface.OnClickListener {

  public final DialSettingActivity activity;

  public DialSettingDialogListener(DialSettingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    DialSettingActivity.invokeDeleteDialConfirmed(activity, dialog, which);
  }

}
