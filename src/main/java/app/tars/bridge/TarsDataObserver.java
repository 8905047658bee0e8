package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import db.ApiResult;

/**
 * Forwards an ApiResult to TtsPreviewViewModel.onDataResult with the presenter captured at
 * construction.
 */
public final class TarsDataObserver implements ValueConsumer<ApiResult> {

    public final TtsPreviewViewModel presenter;

    public TarsDataObserver(TtsPreviewViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResult apiResult) {
        TtsPreviewViewModel.onDataResult(this.presenter, apiResult);
    }
}
