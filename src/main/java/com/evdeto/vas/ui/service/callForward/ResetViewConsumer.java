/*
 * Shared stateless instance. Given a view, it calls resetView, which clears the screen before a
 * reload starts.
 */
package com.evdeto.vas.ui.service.callForward;

import app.callback2.ValueConsumer;

public final class ResetViewConsumer implements ValueConsumer {
    public static final ResetViewConsumer instance = new ResetViewConsumer();

    private ResetViewConsumer() {
    }

    @Override
    public final void accept(Object view) {
        CallForwardPresenter.resetView((CallForwardView) view);
    }
}
