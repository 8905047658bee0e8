/*
 * Holds the loaded config-and-contents pair; accept casts its argument to SolritoView and hands
 * both to SolritoPresenter.invokeApplyLoaded.
 */
package com.evdeto.vas.ui.service.solrito;

import android.util.Pair;

import app.callback2.ValueConsumer;

public final class PairDispatchAction implements ValueConsumer {
    public final Pair pair;

    public PairDispatchAction(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.invokeApplyLoaded(this.pair, (SolritoView)object);
    }
}
