/*
 * Holds one DorleTixViewHolder given at construction and, on each click, hands it with the clicked
 * view to the static DorleTixViewHolder.handleSettingClick.
 */
package app.coloring;

import android.view.View;

/**
 * Passes clicks to DorleTixViewHolder.onSettingClick for the stored holder.
 */
public final class ItemClickListener implements View.OnClickListener {

  public final DorleTixViewHolder viewHolder;

  @Override
  public final void onClick(View view) {
    DorleTixViewHolder.handleSettingClick(this.viewHolder, view);
  }

  public ItemClickListener(DorleTixViewHolder dorleTixViewHolder) {
    this.viewHolder = dorleTixViewHolder;
  }
}
