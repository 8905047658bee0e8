/*
 * Adapts the untyped ValueConsumer interface to PurchaseServiceViewModel's static relation
 * dispatch; accept casts its value, so anything other than a CommonResultDto throws
 * ClassCastException before reaching the view model.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Forwards a relation result, cast to CommonResultDto, to
 * PurchaseServiceViewModel.dispatchRelationLoaded.
 */
public final class CommonResultCallback implements ValueConsumer {

    public final PurchaseServiceViewModel viewModel;

    public CommonResultCallback(PurchaseServiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceViewModel.dispatchRelationLoaded(viewModel, (CommonResultDto) obj);
    }
}
