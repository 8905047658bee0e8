package app.calllog;

/**
 * Passes each emitted value unchanged to the fragment's clear-text handler.
 */
public final class SearchRefreshConsumer implements n9.d_2 {
    public final SearchContactFragment fragment;

    public SearchRefreshConsumer(SearchContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        SearchContactFragment.forwardClearText(fragment, value);
    }
}
