/*
 * RxJava consumer that casts each emitted value to a raw List and hands it with the bound fragment
 * to TarsMusicFileSelectFragment.submitFileListStatic.
 */
package app.greeting;

import java.util.List;

import io.reactivex.functions.Consumer;
public final class ListConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public ListConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        TarsMusicFileSelectFragment.submitFileListStatic(presenter, (List) value);
    }
}
