/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held CallLogViewModel, to CallLogViewModel.forwardDeleteError.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallHistoryListCallback implements ValueConsumer {
    public final CallLogViewModel viewModel;

    public SafeCallHistoryListCallback(CallLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        CallLogViewModel.forwardDeleteError(viewModel, (CommonResultDto) result);
    }
}
