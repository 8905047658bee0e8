package app.greeting;

import io.reactivex.functions.Consumer;
/**
 * Passes each error, cast to Throwable, to runNotifyError for the held dialog.
 */
public final class GreetingErrorConsumer implements Consumer {
    public final Mp3ConverterDialog owner;

    public GreetingErrorConsumer(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) throws Exception {
        Mp3ConverterDialog.runNotifyError(owner, (Throwable) value);
    }
}
