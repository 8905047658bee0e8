/*
 * Forwards each click to TarsViewHolder.onTarsCallClicked for the holder given at construction;
 * TarsViewHolder attaches it to its call view.
 */
package app.coloring;

import android.view.View;

public final class TarsCallClickListener implements View.OnClickListener {

  public final TarsViewHolder viewHolder;

  @Override
  public final void onClick(View view) {
    TarsViewHolder.onTarsCallClicked(this.viewHolder, view);
  }

  public TarsCallClickListener(TarsViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
}
