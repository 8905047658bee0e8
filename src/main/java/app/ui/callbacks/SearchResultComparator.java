/*
 * Stateless comparator, shared through instance since the constructor is private, that casts both
 * arguments to ServiceItem and returns the search activity's static comparison result unchanged.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.SearchActivity;

import app.service.ServiceItem;

import java.util.Comparator;

public final class SearchResultComparator implements Comparator {

  public static final SearchResultComparator instance = new SearchResultComparator();

  private SearchResultComparator() {}

  @Override public int compare(Object o1, Object o2) {
    return SearchActivity.compareServiceItems((ServiceItem) o1, (ServiceItem) o2);
  }
}
