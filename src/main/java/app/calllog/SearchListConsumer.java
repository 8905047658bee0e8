/*
 * Rx consumer that holds a fragment, a section and an include-all flag, and forwards each emitted
 * list with them to SearchContactFragment.forwardShowSection. An emission that is not a List fails
 * the cast.
 */
package app.calllog;

import java.util.List;

public final class SearchListConsumer implements io.reactivex.functions.Consumer {
    public final SearchContactFragment fragment;
    public final SearchContactFragment.ContactSection selection;
    public final boolean includeAll;

    public SearchListConsumer(SearchContactFragment fragment, SearchContactFragment.ContactSection selection, boolean includeAll) {
        this.fragment = fragment;
        this.selection = selection;
        this.includeAll = includeAll;
    }

    @Override
    public final void accept(Object data) {
        SearchContactFragment.forwardShowSection(fragment, selection, includeAll, (List) data);
    }
}
