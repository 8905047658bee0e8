package app.coloring;

import app.util.Logger;
import io.reactivex.functions.Consumer;

/**
 * Rx error consumer that only logs the error.
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Logger.logException(error);
    }
}
