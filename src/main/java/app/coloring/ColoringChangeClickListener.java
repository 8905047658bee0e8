/*
 * Forwards clicks on ColoringViewHolder's change button to dispatchChangeClick with the holder and
 * navigation listener captured at construction, which navigates to COLORING_SETTING and sends
 * analytics events.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class ColoringChangeClickListener
  implements View.OnClickListener
{
  public final ColoringViewHolder owner;
  public final MyListFragment.NavigationListener callback;
  
  public ColoringChangeClickListener(ColoringViewHolder paramColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener)
  {
    this.owner = paramColoringViewHolder;
    this.callback = paramNavigationListener;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ColoringViewHolder.dispatchChangeClick(this.owner, this.callback, paramView);
  }
}
