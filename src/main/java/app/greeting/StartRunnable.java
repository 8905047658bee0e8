/*
 * Runnable bound to one GreetingRecordViewModel; running it calls that view model's static
 * runHideFileLoading.
 */
package app.greeting;

public final class StartRunnable implements Runnable {
    public final GreetingRecordViewModel presenter;

    public StartRunnable(GreetingRecordViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        GreetingRecordViewModel.runHideFileLoading(presenter);
    }
}
