package app.greeting;

import n9.d_2;

/**
 * Passes each value uncast to handleStoragePermissionResult, so any type reaches it.
 */
public final class EventConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public EventConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.handleStoragePermissionResult(presenter, value);
    }
}
