/*
 * Stateless singleton consumer that casts each value to Integer and passes it to
 * Mp3ConverterDialog.runNoOpInteger, so any other type throws ClassCastException.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class GreetingIntegerConsumer implements Consumer {
    public static final GreetingIntegerConsumer INSTANCE = new GreetingIntegerConsumer();

    private GreetingIntegerConsumer() {
    }

    @Override
    public void accept(Object value) throws Exception {
        Mp3ConverterDialog.runNoOpInteger((Integer) value);
    }

}
