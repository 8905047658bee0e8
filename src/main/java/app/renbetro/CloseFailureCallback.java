/*
 * Receives the failure result of an unsubscribe call and hands it, with the view model and the
 * item being closed, to PurchaseServiceViewModel's close-failure handling.
 */
package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class CloseFailureCallback implements ValueConsumer {
    public final PurchaseServiceViewModel viewModel;
    public final CloseServiceItem item;

    public CloseFailureCallback(PurchaseServiceViewModel viewModel, CloseServiceItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void accept(Object obj) {
        // The cast needs the failing call to deliver a CommonResultDto; a value of any other type
        // throws ClassCastException here.
        PurchaseServiceViewModel.dispatchCloseFailure(this.viewModel, this.item, (CommonResultDto) obj);
    }
}
