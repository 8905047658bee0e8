/*
 * RxJava consumer that casts each emitted value to String and passes it with the bound fragment to
 * TarsMusicFileSelectFragment.selectPathStatic.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class TextConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public TextConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMusicFileSelectFragment.selectPathStatic(presenter, (String) value);
    }
}
