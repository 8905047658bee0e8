package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

/**
 * Holds a holder, a navigation listener and a string value. On click it passes them with the view
 * to DorleTixViewHolder.onRejectBlacklistClick.
 */
public final class ItemActionClickListener implements View.OnClickListener {

  public final DorleTixViewHolder viewHolder;
  public final MyListFragment.NavigationListener listener;
  public final String value;

  @Override
  public final void onClick(View view) {
    DorleTixViewHolder.handleRejectBlacklistClick(this.viewHolder, this.listener, this.value, view);
  }

  public ItemActionClickListener(DorleTixViewHolder dorleTixViewHolder,
      MyListFragment.NavigationListener navigationListener, String str) {
    this.viewHolder = dorleTixViewHolder;
    this.listener = navigationListener;
    this.value = str;
  }
}
