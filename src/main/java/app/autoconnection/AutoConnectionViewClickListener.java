/*
 * View click handler bound to one AutoConnectionSettingFragment; each click passes that fragment
 * and the clicked view to the static handleCancelClick.
 */
package app.autoconnection;

import android.view.View;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionSettingFragment;

public final class AutoConnectionViewClickListener implements View.OnClickListener {
  public final AutoConnectionSettingFragment owner;

  public AutoConnectionViewClickListener(AutoConnectionSettingFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onClick(View view) {
    AutoConnectionSettingFragment.handleCancelClick(owner, view);
  }
}
