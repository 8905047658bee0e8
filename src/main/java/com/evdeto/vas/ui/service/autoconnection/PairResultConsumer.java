/*
 * Holds a zipped result pair; when given the view, it passes both to the presenter to display the
 * results or show the failure toast.
 */
package com.evdeto.vas.ui.service.autoconnection;

import android.util.Pair;

import app.callback2.ValueConsumer;

public final class PairResultConsumer implements ValueConsumer {
    public final Pair pair;

    public PairResultConsumer(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object obj) {
        AutoConnectionPresenter.showCombined(this.pair, (AutoConnectionView) obj);
    }
}
