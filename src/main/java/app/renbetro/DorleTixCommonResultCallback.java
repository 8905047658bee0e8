package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Casts each value to CommonResultDto and passes it to dispatchRecommendLoaded of the held
 * DorleTixRecommendViewModel.
 */
public final class DorleTixCommonResultCallback implements ValueConsumer {
    public final DorleTixRecommendViewModel viewModel;

    public DorleTixCommonResultCallback(DorleTixRecommendViewModel dorleTixRecommendViewModel) {
        this.viewModel = dorleTixRecommendViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DorleTixRecommendViewModel.dispatchRecommendLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
