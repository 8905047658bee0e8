/*
 * Stateless dialog button handler; the private constructor leaves the static instance as the only
 * object, which passes the dialog and the which value to RalvaRelActivity.ignoreDialogClick.
 */
package app.ralvarel.listeners;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.ralvarel.RalvaRelActivity;

/**
 * 目标页面：RalvaRelActivity-对话框点击监听实例。<br>
 */
public final class RalvaRelDefaultDialogListener implements DialogInterface.OnClickListener {

  public static final RalvaRelDefaultDialogListener instance = new RalvaRelDefaultDialogListener();

  private RalvaRelDefaultDialogListener() {}

  @Override public final void onClick(DialogInterface dialog, int which) {
    RalvaRelActivity.ignoreDialogClick(dialog, which);
  }

}
