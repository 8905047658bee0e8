/*
 * Shared stateless callback whose accept casts its argument to NoticeView and calls
 * showEmptyState; any other type throws ClassCastException.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class EmptyTermsCallback implements ValueConsumer {
    public static final EmptyTermsCallback INSTANCE = new EmptyTermsCallback();

    private EmptyTermsCallback() {
    }

    @Override
    public final void accept(Object view) {
        ((NoticeView) view).showEmptyState();
    }
}
