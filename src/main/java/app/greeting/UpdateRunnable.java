/*
 * Runnable that, when run, calls runHideTemplateLoading on the held view model and holds no other
 * state.
 */
package app.greeting;

public final class UpdateRunnable implements Runnable {
    public final GreetingRecordViewModel viewModel;

    public UpdateRunnable(GreetingRecordViewModel f) {
        this.viewModel = f;
    }

    @Override
    public final void run() {
        GreetingRecordViewModel.runHideTemplateLoading(this.viewModel);
    }
}
