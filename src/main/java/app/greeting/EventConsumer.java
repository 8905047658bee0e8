/*
 * RxJava consumer bound to one fragment; each emitted value goes, uncast, to
 * TarsMusicFileSelectFragment.handleStoragePermissionResult together with that fragment.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class EventConsumer implements Consumer {
    public final TarsMusicFileSelectFragment presenter;

    public EventConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        TarsMusicFileSelectFragment.handleStoragePermissionResult(presenter, value);
    }
}
