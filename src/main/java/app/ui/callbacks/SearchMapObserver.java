/*
 * Observer that casts each emitted value to a raw Map and passes it to the bound search activity's
 * static service-map handler; non-Map values throw ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.SearchActivity;

import java.util.Map;

public final class SearchMapObserver implements Observer<Object> {

  public final SearchActivity activity;

  public SearchMapObserver(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(Object obj) {
    SearchActivity.onServiceMapUpdate(activity, (Map) obj);
  }
}
