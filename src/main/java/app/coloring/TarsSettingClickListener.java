/*
 * Forwards each click to TarsViewHolder.onTarsSettingClicked for the holder given at construction;
 * TarsViewHolder attaches it to the whole card.
 */
package app.coloring;

import android.view.View;

public final class TarsSettingClickListener implements View.OnClickListener {

  public final TarsViewHolder viewHolder;

  @Override
  public final void onClick(View view) {
    TarsViewHolder.onTarsSettingClicked(this.viewHolder, view);
  }

  public TarsSettingClickListener(TarsViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
}
