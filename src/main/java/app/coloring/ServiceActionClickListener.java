/*
 * Holds a ServiceCardHolder, a NavigationListener and a string, and on each click passes all three
 * with the clicked view to the static ServiceCardHolder.onVcoloringLiteClick.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class ServiceActionClickListener implements View.OnClickListener {

  public final ServiceCardHolder viewHolder;
  public final MyListFragment.NavigationListener listener;
  /**
   * Passed through unchanged; this class never reads it itself.
   */
  public final String value;

  @Override
  public final void onClick(View view) {
    ServiceCardHolder.onVcoloringLiteClick(this.viewHolder, this.listener, this.value, view);
  }

  public ServiceActionClickListener(
      ServiceCardHolder serviceCardHolder, MyListFragment.NavigationListener navigationListener, String str) {
    this.viewHolder = serviceCardHolder;
    this.listener = navigationListener;
    this.value = str;
  }
}
