/*
 * Forwards each focus change of a view, with the new focus state, to
 * SearchContactFragment.setUnderlineFocus for the stored fragment.
 */
package app.calllog;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
   public final SearchContactFragment owner;

   public FocusChangeListener(SearchContactFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      SearchContactFragment.setUnderlineFocus(this.owner, v, hasFocus);
   }
}
