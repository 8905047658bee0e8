package app.greeting;

import n9.d_2;

/**
 * Each value must be a String, or the cast throws before retryLoadRootStatic runs.
 */
public final class PathConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public PathConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.retryLoadRootStatic(presenter, (String) value);
    }
}
