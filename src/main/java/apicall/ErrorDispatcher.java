/*
 * Adapts an ErrorListener to ValueConsumer by casting each consumed value to Throwable and passing
 * it to onError.
 */
package apicall;

import app.callback2.ValueConsumer;

public final class ErrorDispatcher implements ValueConsumer {
    public final ErrorListener listener;
    public ErrorDispatcher(ErrorListener listener) {this.listener = listener;}
    @Override public final void accept(Object v) {this.listener.onError(((Throwable)v));}
}
