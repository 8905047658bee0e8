package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

import functions.Predicate;

public final class SearchTextValidator implements Predicate {

  /**
   * Shared stateless instance; test needs a CharSequence argument or throws ClassCastException.
   */
  public static final SearchTextValidator instance = new SearchTextValidator();

  private SearchTextValidator() {}

  @Override public boolean test(Object arg) {
    return SearchActivity.isValidSearchText((CharSequence) arg);
  }
}
