/*
 * An RxJava Consumer for errors: it casts the item to Throwable and forwards it, with the stored
 * presenter, to LetteringPresenter.onLetteringErrorStatic.
 */
package app.lettering;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.lettering.LetteringPresenter;

public final class LetteringErrorHandler implements Consumer {
    public final LetteringPresenter presenter;
    public LetteringErrorHandler(LetteringPresenter presenter) {
        this.presenter = presenter;
    }
    @Override public final void accept(Object result) {
        LetteringPresenter.onLetteringErrorStatic(presenter, (Throwable) result);
    }
}
