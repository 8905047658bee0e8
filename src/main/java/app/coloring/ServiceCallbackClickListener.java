/*
 * Holds only a NavigationListener and on each click passes it with the clicked view to the static
 * ServiceCardHolder.onAlarmCallableClick; no holder instance is involved.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.main.MyListFragment;

public final class ServiceCallbackClickListener implements View.OnClickListener {

  public final MyListFragment.NavigationListener listener;

  @Override
  public final void onClick(View view) {
    ServiceCardHolder.onAlarmCallableClick(this.listener, view);
  }

  public ServiceCallbackClickListener(MyListFragment.NavigationListener navigationListener) {
    this.listener = navigationListener;
  }
}
