/*
 * Casts each consumed value to Integer and passes it to the listener's onServerError; a value that
 * is not an Integer throws ClassCastException.
 */
package apicall;

import app.callback2.ValueConsumer;

public final class ServerErrorDispatcher implements ValueConsumer {
    public final ErrorListener listener;
    public ServerErrorDispatcher(ErrorListener listener) {this.listener = listener;}
    @Override public final void accept(Object v) {this.listener.onServerError(((Integer)v));}
}
