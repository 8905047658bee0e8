/*
 * Adapts the ValueConsumer interface to a static method of DorleTixSettingViewModel; the view
 * model is fixed at construction and reused for every result.
 */
package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Passes each result, cast to CommonResultDto, to dispatchTermsLoaded of the held
 * DorleTixSettingViewModel.
 */
public final class TermsCommonResultCallback implements ValueConsumer {
    public final DorleTixSettingViewModel viewModel;

    public TermsCommonResultCallback(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.viewModel = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // A null result casts without error and is passed on as null.
        DorleTixSettingViewModel.dispatchTermsLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
