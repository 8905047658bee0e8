/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held CallLogViewModel, to CallLogViewModel.forwardRequestFinished.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallHistoryDeleteCallback implements ValueConsumer {
    public final CallLogViewModel viewModel;

    public SafeCallHistoryDeleteCallback(CallLogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        CallLogViewModel.forwardRequestFinished(viewModel, (CommonResultDto) result);
    }
}
