package app.renbetro;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Casts each value to CommonResultDto and passes it to onServiceListResponse$lambda$14 of the held
 * DorleTixRecommendViewModel.
 */
public final class DorleTixCommonResultCallback implements ValueConsumer {
    public final DorleTixRecommendViewModel viewModel;

    public DorleTixCommonResultCallback(DorleTixRecommendViewModel dorleTixRecommendViewModel) {
        this.viewModel = dorleTixRecommendViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DorleTixRecommendViewModel.onServiceListResponse$lambda$14(this.viewModel, (CommonResultDto) obj);
    }
}
