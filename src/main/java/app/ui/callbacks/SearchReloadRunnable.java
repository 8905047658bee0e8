/*
 * Runnable that calls the search activity's static reload method for the bound activity each time
 * it runs.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

public final class SearchReloadRunnable implements Runnable {

  public final SearchActivity activity;

  public SearchReloadRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    SearchActivity.reloadResults(activity);
  }
}
