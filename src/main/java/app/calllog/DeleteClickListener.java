/*
 * Click listener bound to one adapter position at bind time; a click asks CallLogBaseAdapter to
 * toggle the sub item at that position.
 */
package app.calllog;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
   public final CallLogBaseAdapter adapter;
   public final int position;

   public DeleteClickListener(CallLogBaseAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      CallLogBaseAdapter.handleDeleteClick(this.adapter, this.position, v);
   }
}
