/*
 * Used as the success handler in SafeCallBaseViewModel.requestBaseInfo; it casts the received
 * value to CommonResultDto and forwards it to onBaseInfoLoaded with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallBaseSuccessCallback implements ValueConsumer {
    public final SafeCallBaseViewModel viewModel;

    public SafeCallBaseSuccessCallback(SafeCallBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        SafeCallBaseViewModel.onBaseInfoLoaded(viewModel, (CommonResultDto) result);
    }
}
