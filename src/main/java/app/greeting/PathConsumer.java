/*
 * RxJava consumer that casts each emitted value to String and passes it with the bound fragment to
 * TarsMusicFileSelectFragment.retryLoadRootStatic.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class PathConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public PathConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsMusicFileSelectFragment.retryLoadRootStatic(presenter, (String) value);
    }
}
