/*
 * Adapts the ValueConsumer interface to a static method of DorleTixSettingViewModel; the view
 * model is fixed at construction and reused for every result.
 */
package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Passes each result, cast to CommonResultDto, to dispatchServiceListLoaded of the held
 * DorleTixSettingViewModel.
 */
public final class TermsCommonResultCallbackF implements ValueConsumer {
    public final DorleTixSettingViewModel viewModel;

    public TermsCommonResultCallbackF(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.viewModel = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A null result casts without error and is passed on as null to the view model.
        DorleTixSettingViewModel.dispatchServiceListLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
