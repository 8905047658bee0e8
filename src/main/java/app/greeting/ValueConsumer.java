package app.greeting;

import n9.d_2;

/**
 * Passes each value uncast to loadRootFolderStatic, so any type reaches it.
 */
public final class ValueConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public ValueConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.loadRootFolderStatic(presenter, value);
    }
}
