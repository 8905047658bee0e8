package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Passes clicks to DorleTixViewHolder.onVColoringLiteClick with the holder, navigation
 * listener and tag fixed at construction, adding no logic itself.
 */
public final class ServiceActionVColoringLiteListener
  implements View.OnClickListener
{
  public final MyListFragment.NavigationListener callback;
  public final DorleTixViewHolder owner;
  public final String tag;
  
  public ServiceActionVColoringLiteListener(DorleTixViewHolder paramDorleTixViewHolder, MyListFragment.NavigationListener paramNavigationListener, String paramString)
  {
    this.owner = paramDorleTixViewHolder;
    this.callback = paramNavigationListener;
    this.tag = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    DorleTixViewHolder.handleVColoringLiteClick(this.owner, this.callback, this.tag, paramView);
  }
}
