package errors;

import app.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Shared error handler for Rx subscriptions whose failure needs no screen of its own: the
 * error is reported through Logger and the stream ends.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
        Logger.reportError(error);
    }
}
