/*
 * Runnable that calls the search activity's static clear-text method for the bound activity each
 * time it runs.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

public final class SearchClearRunnable implements Runnable {

  public final SearchActivity activity;

  public SearchClearRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    SearchActivity.clearSearchText(activity);
  }
}
