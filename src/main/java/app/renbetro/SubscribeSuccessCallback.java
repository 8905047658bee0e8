package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.BaseDto;

/**
 * Forwards a save result, cast to BaseDto, to PurchaseServiceViewModel.dispatchSetSuccess. Any
 * other value type throws ClassCastException.
 */
public final class SubscribeSuccessCallback implements ValueConsumer {

    public final PurchaseServiceViewModel viewModel;

    public SubscribeSuccessCallback(PurchaseServiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchSetSuccess(viewModel, (BaseDto) obj);
    }
}
