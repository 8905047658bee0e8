/*
 * Shared stateless RxJava predicate, reached through instance, that casts each item to
 * CharSequence and returns the search activity's static validity check as its answer.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

import io.reactivex.functions.Predicate;

public final class SearchTextValidator implements Predicate<Object> {

  public static final SearchTextValidator instance = new SearchTextValidator();

  private SearchTextValidator() {}

  @Override public boolean test(Object arg) throws Exception {
    return SearchActivity.isValidSearchText((CharSequence) arg);
  }
}
