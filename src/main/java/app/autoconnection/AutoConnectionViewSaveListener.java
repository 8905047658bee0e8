/*
 * View click handler bound to one AutoConnectionSettingFragment; each click passes that fragment
 * and the clicked view to the static handleAddClick.
 */
package app.autoconnection;

import android.view.View;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionSettingFragment;

public final class AutoConnectionViewSaveListener implements View.OnClickListener {
  public final AutoConnectionSettingFragment owner;

  public AutoConnectionViewSaveListener(AutoConnectionSettingFragment fragment) {
    owner = fragment;
  }

  @Override
  public final void onClick(View view) {
    AutoConnectionSettingFragment.handleAddClick(owner, view);
  }
}
