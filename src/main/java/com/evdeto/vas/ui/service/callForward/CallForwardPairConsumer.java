/*
 * Carries a combined pair to the view. accept casts its argument to CallForwardView and hands it,
 * with the pair, to applyCombinedAction.
 */
package com.evdeto.vas.ui.service.callForward;

import android.util.Pair;

import app.callback2.ValueConsumer;

public final class CallForwardPairConsumer implements ValueConsumer {
    public final Pair pair;

    public CallForwardPairConsumer(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object view) {
        CallForwardPresenter.applyCombinedAction(this.pair, (CallForwardView) view);
    }
}
