package app.ui.callbacks;

import android.view.View;

/**
 * Binds one tag of a search result and passes each click on to SearchResultAdapter.onSearchTagClick.
 */
public final class SearchTagClickListener implements View.OnClickListener {
    public final SearchResultAdapter owner;
    public final SearchResultAdapter.SearchTag tag;

    public SearchTagClickListener(SearchResultAdapter owner, SearchResultAdapter.SearchTag tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter.onSearchTagClick(owner, tag, view);
    }
}
