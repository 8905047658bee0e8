/*
 * Success handler for SafeCallViewModel.loadNumberInfo; it casts the result to CommonResultDto and
 * hands it to onInfoLoaded with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallInfoSuccessCallback implements ValueConsumer {
    public final SafeCallViewModel viewModel;

    public SafeCallInfoSuccessCallback(SafeCallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        SafeCallViewModel.onInfoLoaded(viewModel, (CommonResultDto) result);
    }
}
