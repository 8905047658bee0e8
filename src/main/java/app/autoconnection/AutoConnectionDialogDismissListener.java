/*
 * Stateless dialog click handler, shared through one instance, that forwards each press with its
 * dialog and button code to AutoConnectionSettingFragment.onIgnoreDialog.
 */
package app.autoconnection;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionSettingFragment;

public final class AutoConnectionDialogDismissListener implements DialogInterface.OnClickListener {
  /**
   * Single shared instance; the private constructor stops others being made.
   */
  public static final AutoConnectionDialogDismissListener instance = new AutoConnectionDialogDismissListener();

  private AutoConnectionDialogDismissListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AutoConnectionSettingFragment.onIgnoreDialog(dialog, which);
  }
}
