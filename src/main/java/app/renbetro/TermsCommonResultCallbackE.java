/*
 * Adapts the ValueConsumer interface to a static method of DorleTixSettingViewModel; the view
 * model is fixed at construction and reused for every result.
 */
package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Passes each result, cast to CommonResultDto, to dispatchErrorWithLoadingReset of the held
 * DorleTixSettingViewModel.
 */
public final class TermsCommonResultCallbackE implements ValueConsumer {
    public final DorleTixSettingViewModel viewModel;

    public TermsCommonResultCallbackE(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.viewModel = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A null result casts without error and is passed on as null to the view model.
        DorleTixSettingViewModel.dispatchErrorWithLoadingReset(this.viewModel, (CommonResultDto) obj);
    }
}
