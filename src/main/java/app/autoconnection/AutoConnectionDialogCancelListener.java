/*
 * Stateless dialog click handler, shared through one instance, that forwards each press with its
 * dialog and button code to AutoConnectionSettingFragment.onIgnoreDialogClick.
 */
package app.autoconnection;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionSettingFragment;

public final class AutoConnectionDialogCancelListener implements DialogInterface.OnClickListener {
  /**
   * Single shared instance; the private constructor stops others being made.
   */
  public static final AutoConnectionDialogCancelListener instance = new AutoConnectionDialogCancelListener();

  private AutoConnectionDialogCancelListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AutoConnectionSettingFragment.onIgnoreDialogClick(dialog, which);
  }
}
