package app.calllog;

/**
 * Passes each emitted value unchanged to the fragment's submit handler.
 */
public final class SearchValueConsumer implements n9.d_2 {
    public final SearchContactFragment fragment;

    public SearchValueConsumer(SearchContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        SearchContactFragment.forwardSubmit(fragment, value);
    }
}
