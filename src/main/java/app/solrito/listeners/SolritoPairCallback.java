/*
 * RxJava Consumer that casts each value to an android.util.Pair and passes it with the stored
 * presenter to SolritoPresenter.dispatchLoadedPair.
 */
package app.solrito.listeners;

import android.util.Pair;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import io.reactivex.functions.Consumer;

public final class SolritoPairCallback implements Consumer {
    public final SolritoPresenter presenter;

    public SolritoPairCallback(SolritoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The Pair's element types are not checked here.
        SolritoPresenter.dispatchLoadedPair(this.presenter, (Pair) obj);
    }
}
