/*
 * RxJava consumer that casts each emitted value to String and passes it with the bound fragment to
 * TarsMusicFileSelectFragment.retryLoadRootStaticB.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class NameConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public NameConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsMusicFileSelectFragment.retryLoadRootStaticB(presenter, (String) value);
    }
}
