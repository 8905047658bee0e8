package app.greeting;

import java.util.List;

import n9.d_2;

/**
 * Passes each value on as a raw List; element types are not checked here.
 */
public final class ListConsumer implements d_2 {
    public final TarsMusicFileSelectFragment presenter;

    public ListConsumer(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object value) {
        TarsMusicFileSelectFragment.submitFileListStatic(presenter, (List) value);
    }
}
