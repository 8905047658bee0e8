package app.greeting;

import n9.d_2;

/**
 * Each value must be an Integer and goes to updateProgressSafe for the held dialog.
 */
public final class GreetingIntConsumer implements d_2 {
    public final Mp3ConverterDialog owner;

    public GreetingIntConsumer(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        Mp3ConverterDialog.updateProgressSafe(owner, (Integer) value);
    }
}
