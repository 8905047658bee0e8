/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held CallLogViewModel, to CallLogViewModel.forwardLoadFailed.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallHistoryDetailCallback implements ValueConsumer {
    public final CallLogViewModel viewModel;

    public SafeCallHistoryDetailCallback(CallLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        CallLogViewModel.forwardLoadFailed(viewModel, (CommonResultDto) error);
    }
}
