/*
 * Forwards each click to NumberPlusViewHolder.onCallClicked for the holder given at construction,
 * which runs that holder's call handling.
 */
package app.coloring;

import android.view.View;

public final class NumberPlusCallClickListener implements View.OnClickListener {

  public final NumberPlusViewHolder viewHolder;

  @Override
  public final void onClick(View view) {
    NumberPlusViewHolder.onCallClicked(this.viewHolder, view);
  }

  public NumberPlusCallClickListener(NumberPlusViewHolder numberPlusViewHolder) {
    this.viewHolder = numberPlusViewHolder;
  }
}
