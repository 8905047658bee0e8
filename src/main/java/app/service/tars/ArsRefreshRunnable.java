/*
 * A Runnable that, when run, calls the view model's showLoading through its static bridge method.
 */
package app.service.tars;

public final class ArsRefreshRunnable implements Runnable {
    public final TarsViewModel viewModel;

    public ArsRefreshRunnable(TarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        TarsViewModel.showLoading(viewModel);
    }
}
