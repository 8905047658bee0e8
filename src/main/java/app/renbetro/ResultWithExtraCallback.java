/*
 * Binds a CloseServiceItem to a close request's callback so the result and its item reach the view
 * model together; a value that is not a CommonResultDto throws ClassCastException.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Forwards a close result to PurchaseServiceViewModel.dispatchCloseSuccess, together with the
 * CloseServiceItem given at construction.
 */
public final class ResultWithExtraCallback implements ValueConsumer {

    public final PurchaseServiceViewModel viewModel;
    public final CloseServiceItem extra;

    public ResultWithExtraCallback(PurchaseServiceViewModel viewModel, CloseServiceItem extra) {
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchCloseSuccess(viewModel, extra, (CommonResultDto) obj);
    }
}
