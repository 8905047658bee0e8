/*
 * RxJava consumer that passes each emitted value, uncast, with the bound fragment to
 * TarsMusicFileSelectFragment.loadRootFolderStatic.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ValueConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public ValueConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMusicFileSelectFragment.loadRootFolderStatic(presenter, value);
    }
}
