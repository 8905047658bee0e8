package app.ui.callbacks;

import java.util.Comparator;

/**
 * Stateless comparator that orders search result tags by SearchResultAdapter.compareTags.
 */
public enum SearchTagComparator implements Comparator<SearchResultAdapter.SearchTag> {
    INSTANCE;

    @Override
    public final int compare(SearchResultAdapter.SearchTag a, SearchResultAdapter.SearchTag b) {
        return SearchResultAdapter.compareTags(a, b);
    }
}
