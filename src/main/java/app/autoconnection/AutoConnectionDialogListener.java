/*
 * Dialog click handler bound to one AutoConnectionSettingFragment; each press passes that
 * fragment, the dialog and the button code to the static confirmCall.
 */
package app.autoconnection;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionSettingFragment;

public final class AutoConnectionDialogListener implements DialogInterface.OnClickListener {
  public final AutoConnectionSettingFragment owner;

  public AutoConnectionDialogListener(AutoConnectionSettingFragment fragment) {
    // Kept so the static handler knows which fragment the press belongs to.
    owner = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AutoConnectionSettingFragment.confirmCall(owner, dialog, which);
  }
}
