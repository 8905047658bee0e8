/*
 * Request callback that keeps the number it was built with and passes that number, the view model
 * and the value cast to CommonResultDto to IssueSafeNumberViewModel.forwardInfoResult.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallSettingFailureCallback implements ValueConsumer {
    public final IssueSafeNumberViewModel viewModel;
    public final String number;

    public SafeCallSettingFailureCallback(IssueSafeNumberViewModel viewModel, String number) {
        this.viewModel = viewModel;
        this.number = number;
    }

    @Override
    public void accept(Object error) {
        IssueSafeNumberViewModel.forwardInfoResult(viewModel, number, (CommonResultDto) error);
    }
}
