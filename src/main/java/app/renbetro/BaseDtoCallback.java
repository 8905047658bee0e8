package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

/**
 * Casts each value to BaseDto and passes it to dispatchSetFailure of the held
 * view model.
 */
public final class BaseDtoCallback implements ValueConsumer {
    public final PurchaseServiceViewModel viewModel;

    public BaseDtoCallback(PurchaseServiceViewModel purchaseServiceViewModel) {
        this.viewModel = purchaseServiceViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchSetFailure(this.viewModel, (BaseDto) obj);
    }
}
