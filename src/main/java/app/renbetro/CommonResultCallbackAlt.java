/*
 * Bridges a ValueConsumer slot to PurchaseServiceViewModel's static failure dispatch for
 * relations, keeping a strong reference to the view model while the callback lives; a value that
 * is not a CommonResultDto throws ClassCastException in accept.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Forwards a failed relation result, cast to CommonResultDto, to
 * PurchaseServiceViewModel.dispatchRelationFailed.
 */
public final class CommonResultCallbackAlt implements ValueConsumer {

    public final PurchaseServiceViewModel viewModel;

    public CommonResultCallbackAlt(PurchaseServiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchRelationFailed(viewModel, (CommonResultDto) obj);
    }
}
