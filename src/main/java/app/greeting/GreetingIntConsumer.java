package app.greeting;

import io.reactivex.functions.Consumer;
/**
 * Each value must be an Integer and goes to runUpdateProgress for the held dialog.
 */
public final class GreetingIntConsumer implements Consumer {
    public final Mp3ConverterDialog owner;

    public GreetingIntConsumer(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) throws Exception {
        Mp3ConverterDialog.runUpdateProgress(owner, (Integer) value);
    }
}
