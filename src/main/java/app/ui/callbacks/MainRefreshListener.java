/*
 * Swipe-to-refresh listener; each refresh gesture calls the activity's static refresh-request
 * handler, passing only the activity bound at construction.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdeto.vas.ui.main.MainActivity;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final MainActivity activity;

  public MainRefreshListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    MainActivity.onRefreshRequested(activity);
  }
}
