/*
 * A Runnable, posted with a delay, that sends the given call again through BaseApiCall.retryCall.
 */
package apicall;

public final class RetryRunnable implements Runnable {
    public final BaseApiCall apiCall;
    public RetryRunnable(BaseApiCall apiCall) {this.apiCall = apiCall;}
    @Override public final void run() {BaseApiCall.retryCall(this.apiCall);}
}
