/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held CallLogViewModel, to CallLogViewModel.forwardRequestError.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallHistoryExportCallback implements ValueConsumer {
    public final CallLogViewModel viewModel;

    public SafeCallHistoryExportCallback(CallLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        CallLogViewModel.forwardRequestError(viewModel, (CommonResultDto) error);
    }
}
