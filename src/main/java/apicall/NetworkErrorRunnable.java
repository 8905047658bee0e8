/*
 * A Runnable that calls the listener's onNetworkError; setListeners installs it as the network
 * error handler.
 */
package apicall;

public final class NetworkErrorRunnable implements Runnable {
    public final ErrorListener listener;
    public NetworkErrorRunnable(ErrorListener listener) {this.listener = listener;}
    @Override public final void run() {this.listener.onNetworkError();}
}
