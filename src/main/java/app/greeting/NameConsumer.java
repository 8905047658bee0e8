package app.greeting;

import n9.d_2;

/**
 * Each value must be a String, or the cast throws before retryLoadRootStaticB runs.
 */
public final class NameConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public NameConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.retryLoadRootStaticB(presenter, (String) value);
    }
}
