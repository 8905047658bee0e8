package app.greeting;

import n9.d_2;

/**
 * Passes each error, cast to Throwable, to showErrorSafe for the held dialog.
 */
public final class GreetingErrorConsumer implements d_2 {
    public final Mp3ConverterDialog owner;

    public GreetingErrorConsumer(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        Mp3ConverterDialog.showErrorSafe(owner, (Throwable) value);
    }
}
