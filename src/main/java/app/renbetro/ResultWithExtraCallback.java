package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Forwards a close result to PurchaseServiceViewModel.dispatchCloseSuccess, together with the
 * ServiceItem2 given at construction.
 */
public final class ResultWithExtraCallback implements ValueConsumer {

    public final PurchaseServiceViewModel viewModel;
    public final ServiceItem2 extra;

    public ResultWithExtraCallback(PurchaseServiceViewModel viewModel, ServiceItem2 extra) {
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchCloseSuccess(viewModel, extra, (CommonResultDto) obj);
    }
}
