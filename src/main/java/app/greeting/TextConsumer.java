package app.greeting;

import n9.d_2;

/**
 * Each value must be a String, or the cast throws before selectPathStatic runs.
 */
public final class TextConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public TextConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.selectPathStatic(presenter, (String) value);
    }
}
