/*
 * Relays touches on the card's info area to ColoringViewHolder.dispatchInfoTouch and returns its
 * result, which is always false, so the event is never consumed here.
 */
package app.coloring;

import android.view.MotionEvent;
import android.view.View;

public final class ColoringInfoTouchListener
  implements View.OnTouchListener
{
  public final ColoringViewHolder owner;
  
  public ColoringInfoTouchListener(ColoringViewHolder paramColoringViewHolder)
  {
    this.owner = paramColoringViewHolder;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return ColoringViewHolder.dispatchInfoTouch(this.owner, paramView, paramMotionEvent);
  }
}
