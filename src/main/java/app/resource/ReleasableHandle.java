/*
 * Closeable whose obtain factory returns one shared instance whatever the arguments; the
 * constructor keeps nothing and close does nothing.
 */
package app.resource;

import java.io.Closeable;

public final class ReleasableHandle implements Closeable {
    private static final ReleasableHandle EMPTY = new ReleasableHandle(false, null);

    private ReleasableHandle(boolean enabled, HandleSubscription subscription) {
    }

    // Always hands out the shared no-op instance.
    public static ReleasableHandle obtain(boolean enabled, HandleSource source) {
        return EMPTY;
    }

    @Override
    public final void close() {
    }
}
