/*
 * Forwards clicks on VColoringViewHolder's settingButton to dispatchSettingClick, which navigates
 * to VCOLORING_SETTING and sends analytics; the holder and navigation listener are fixed at
 * construction.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class SettingClickListener
  implements View.OnClickListener
{
  public final MyListFragment.NavigationListener callback;
  public final VColoringViewHolder owner;
  
  public SettingClickListener(VColoringViewHolder paramVColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener)
  {
    this.owner = paramVColoringViewHolder;
    this.callback = paramNavigationListener;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    VColoringViewHolder.dispatchSettingClick(this.owner, this.callback, paramView);
  }
}
