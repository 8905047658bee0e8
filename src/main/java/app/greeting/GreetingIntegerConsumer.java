package app.greeting;

import n9.d_2;

/**
 * Stateless, so one shared INSTANCE is used; each value must be an Integer.
 */
public final class GreetingIntegerConsumer implements d_2 {
    public static final GreetingIntegerConsumer INSTANCE = new GreetingIntegerConsumer();

    private GreetingIntegerConsumer() {
    }

    @Override
    public void d(Object value) {
        Mp3ConverterDialog.noOpIntegerSafe((Integer) value);
    }

}
