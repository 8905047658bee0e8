/*
 * Relays clicks on the preview button to ColoringViewHolder.dispatchPreviewClick with the holder
 * and navigation listener captured at construction; a click either stops current playback or
 * requests a preview.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class ColoringPreviewClickListener
  implements View.OnClickListener
{
  public final ColoringViewHolder owner;
  public final MyListFragment.NavigationListener callback;
  
  public ColoringPreviewClickListener(ColoringViewHolder paramColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener)
  {
    this.owner = paramColoringViewHolder;
    this.callback = paramNavigationListener;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ColoringViewHolder.dispatchPreviewClick(this.owner, this.callback, paramView);
  }
}
