/*
 * RxJava consumer that casts each emitted item to CharSequence and passes it to the bound
 * activity's static search-text handler; other types throw ClassCastException.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

import io.reactivex.functions.Consumer;

public final class SearchTextCallback implements Consumer<Object> {

  public final SearchActivity activity;

  public SearchTextCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object arg) throws Exception {
    SearchActivity.onSearchTextChanged(activity, (CharSequence) arg);
  }
}
