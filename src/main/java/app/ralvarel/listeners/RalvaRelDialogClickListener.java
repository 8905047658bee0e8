/*
 * Routes a dialog button press to the static RalvaRelActivity.leaveAfterConfirm, passing the
 * activity captured at construction together with the dialog and the pressed button's which value
 * unchanged.
 */
package app.ralvarel.listeners;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.ralvarel.RalvaRelActivity;

/**
 * 目标页面：RalvaRelActivity-对话框-点击事件。<br>
 */
public final class RalvaRelDialogClickListener implements DialogInterface.OnClickListener {

  public final RalvaRelActivity activity;

  public RalvaRelDialogClickListener(RalvaRelActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    RalvaRelActivity.leaveAfterConfirm(activity, dialog, which);
  }

}
