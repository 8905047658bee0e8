package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import db.ApiResult;

/**
 * Forwards an ApiResult to TarsMainViewModel.onVoiceFileFailure with the presenter captured at
 * construction.
 */
public final class TarsResultObserver implements ValueConsumer<ApiResult> {

    public final TarsMainViewModel presenter;

    public TarsResultObserver(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResult apiResult) {
        TarsMainViewModel.onVoiceFileFailure(this.presenter, apiResult);
    }
}
