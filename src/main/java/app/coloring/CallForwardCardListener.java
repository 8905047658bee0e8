/*
 * Passes clicks to ServiceCardHolder.onCallForwardClick with the holder, navigation listener and
 * tag fixed at construction, adding no logic itself.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class CallForwardCardListener
  implements View.OnClickListener
{
  public final MyListFragment.NavigationListener callback;
  public final ServiceCardHolder owner;
  /**
   * Handed unchanged to the holder on every click; this class never reads it otherwise.
   */
  public final String tag;
  
  public CallForwardCardListener(ServiceCardHolder paramServiceCardHolder, MyListFragment.NavigationListener paramNavigationListener, String paramString)
  {
    this.owner = paramServiceCardHolder;
    this.callback = paramNavigationListener;
    this.tag = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ServiceCardHolder.onCallForwardClick(this.owner, this.callback, this.tag, paramView);
  }
}
