/*
 * Rx consumer that hands each emitted value, with its fragment, to
 * SearchContactFragment.forwardClearText.
 */
package app.calllog;

public final class SearchRefreshConsumer implements io.reactivex.functions.Consumer {
    public final SearchContactFragment fragment;

    public SearchRefreshConsumer(SearchContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) throws Exception {
        SearchContactFragment.forwardClearText(fragment, value);
    }
}
