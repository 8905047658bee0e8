/*
 * A Runnable that calls the listener's onUpdateRequired; BaseApiCall runs it when the
 * mandatory-update header applies.
 */
package apicall;

public final class UpdateRequiredRunnable implements Runnable {
    public final ErrorListener listener;
    public UpdateRequiredRunnable(ErrorListener listener) {this.listener = listener;}
    @Override public final void run() {this.listener.onUpdateRequired();}
}
