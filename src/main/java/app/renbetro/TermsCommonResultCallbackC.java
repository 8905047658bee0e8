/*
 * Adapts the ValueConsumer interface to a static method of DorleTixSettingViewModel; the view
 * model is fixed at construction and reused for every result.
 */
package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Passes each result, cast to CommonResultDto, to dispatchCloseFailure of the held
 * DorleTixSettingViewModel.
 */
public final class TermsCommonResultCallbackC implements ValueConsumer {
    public final DorleTixSettingViewModel viewModel;

    public TermsCommonResultCallbackC(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.viewModel = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A null result casts without error and is passed on as null.
        DorleTixSettingViewModel.dispatchCloseFailure(this.viewModel, (CommonResultDto) obj);
    }
}
