/*
 * RxJava Consumer that passes each received Throwable, with the stored presenter, to
 * SolritoPresenter.dispatchError.
 */
package app.solrito.listeners;

import com.evdeto.vas.ui.service.solrito.SolritoPresenter;

import io.reactivex.functions.Consumer;

public final class SolritoErrorCallback implements Consumer {
    public final SolritoPresenter presenter;

    public SolritoErrorCallback(SolritoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // A value that is not a Throwable fails the cast.
        SolritoPresenter.dispatchError(this.presenter, (Throwable) obj);
    }
}
