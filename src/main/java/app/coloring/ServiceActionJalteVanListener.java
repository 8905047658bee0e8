package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Passes clicks to DorleTixViewHolder.onJalteVanClick with the holder, navigation listener
 * and tag fixed at construction, adding no logic itself.
 */
public final class ServiceActionJalteVanListener
  implements View.OnClickListener
{
  public final MyListFragment.NavigationListener callback;
  public final DorleTixViewHolder owner;
  public final String tag;
  
  public ServiceActionJalteVanListener(DorleTixViewHolder paramDorleTixViewHolder, MyListFragment.NavigationListener paramNavigationListener, String paramString)
  {
    this.owner = paramDorleTixViewHolder;
    this.callback = paramNavigationListener;
    this.tag = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    DorleTixViewHolder.handleJalteVanClick(this.owner, this.callback, this.tag, paramView);
  }
}
