/*
 * Stateless dialog button handler shared through one static instance; it keeps no activity
 * reference and passes only the dialog and the pressed button's which value to
 * DialSettingActivity.invokeIgnoreDeleteDialog.
 */
package app.ralvarel.listeners;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.ralvarel.DialSettingActivity;

/**
 * 目标页面：DialSettingActivity-对话框-点击事件。<br>
 */
public final class DialSettingIgnoreDeleteListener implements DialogInterface.OnClickListener {

  public static final DialSettingIgnoreDeleteListener instance = new DialSettingIgnoreDeleteListener();

  @Override public final void onClick(DialogInterface dialog, int which) {
    DialSettingActivity.invokeIgnoreDeleteDialog(dialog, which);
  }

  private DialSettingIgnoreDeleteListener() {
    // 这个实例只通过instance这个字段引用，没必要让外部创建。
  }

}
