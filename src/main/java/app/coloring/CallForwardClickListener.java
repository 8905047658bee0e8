/*
 * Forwards each click to CallForwardViewHolder.onSettingClicked for the holder given at
 * construction, which runs that holder's setting-button handling.
 */
package app.coloring;

import android.view.View;

public final class CallForwardClickListener implements View.OnClickListener {

  public final CallForwardViewHolder viewHolder;

  @Override
  public final void onClick(View view) {
    CallForwardViewHolder.onSettingClicked(this.viewHolder, view);
  }

  public CallForwardClickListener(CallForwardViewHolder callForwardViewHolder) {
    this.viewHolder = callForwardViewHolder;
  }
}
