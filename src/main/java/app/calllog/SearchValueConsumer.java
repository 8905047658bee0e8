/*
 * Rx consumer that hands each emitted value, with its fragment, to
 * SearchContactFragment.forwardSubmit.
 */
package app.calllog;

public final class SearchValueConsumer implements io.reactivex.functions.Consumer {
    public final SearchContactFragment fragment;

    public SearchValueConsumer(SearchContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) throws Exception {
        SearchContactFragment.forwardSubmit(fragment, value);
    }
}
