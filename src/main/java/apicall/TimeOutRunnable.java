/*
 * A Runnable that calls the listener's onTimeOut; BaseApiCall runs it when a request fails with a
 * timeout.
 */
package apicall;

public final class TimeOutRunnable implements Runnable {
    public final ErrorListener listener;
    public TimeOutRunnable(ErrorListener listener) {this.listener = listener;}
    @Override public final void run() {this.listener.onTimeOut();}
}
