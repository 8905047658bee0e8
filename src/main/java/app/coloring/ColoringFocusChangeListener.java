/*
 * Relays window-wide focus changes to ColoringViewHolder.dispatchFocusChange, which stops any
 * playing preview; the holder registers it only while its card is attached to a window.
 */
package app.coloring;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ColoringFocusChangeListener
  implements ViewTreeObserver.OnGlobalFocusChangeListener
{
  public final ColoringViewHolder owner;
  
  public ColoringFocusChangeListener(ColoringViewHolder paramColoringViewHolder)
  {
    this.owner = paramColoringViewHolder;
  }
  
  @Override
  public final void onGlobalFocusChanged(View paramView1, View paramView2)
  {
    ColoringViewHolder.dispatchFocusChange(this.owner, paramView1, paramView2);
  }
}
