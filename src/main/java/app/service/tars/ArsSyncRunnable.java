/*
 * A Runnable that, when run, calls the view model's hideLoading through its static bridge method.
 */
package app.service.tars;

public final class ArsSyncRunnable implements Runnable {
    public final TarsViewModel viewModel;

    public ArsSyncRunnable(TarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        TarsViewModel.hideLoading(viewModel);
    }
}
