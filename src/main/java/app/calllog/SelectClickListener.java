/*
 * Click listener bound to one adapter position at bind time; a click makes that position the
 * selected one in its CallLogSelectAdapter through setSelectedPosition.
 */
package app.calllog;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
   public final CallLogSelectAdapter adapter;
   public final int position;

   public SelectClickListener(CallLogSelectAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      CallLogSelectAdapter.handleSelectClick(this.adapter, this.position, v);
   }
}
