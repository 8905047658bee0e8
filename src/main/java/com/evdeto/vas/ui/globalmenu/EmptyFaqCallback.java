/*
 * Shared stateless callback whose accept casts its argument to ServiceGuideView and calls
 * finishGuide; ServiceGuidePresenter passes it to invokeView.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class EmptyFaqCallback implements ValueConsumer {
    public static final EmptyFaqCallback INSTANCE = new EmptyFaqCallback();

    private EmptyFaqCallback() {
    }

    @Override
    public final void accept(Object view) {
        ((ServiceGuideView) view).finishGuide();
    }
}
