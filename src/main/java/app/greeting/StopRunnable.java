/*
 * Runnable bound to one GreetingRecordViewModel; running it calls that view model's static
 * runHideRecordLoading.
 */
package app.greeting;

public final class StopRunnable implements Runnable {
    public final GreetingRecordViewModel presenter;

    public StopRunnable(GreetingRecordViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        GreetingRecordViewModel.runHideRecordLoading(presenter);
    }
}
