package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import db.ApiResult;

/**
 * Forwards a setup ApiResult to TtsPreviewViewModel.onSetupResult with the presenter captured
 * here.
 */
public final class TarsSetupResultBinder implements ValueConsumer<ApiResult> {

    public final TtsPreviewViewModel presenter;

    public TarsSetupResultBinder(TtsPreviewViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResult apiResult) {
        TtsPreviewViewModel.onSetupResult(this.presenter, apiResult);
    }
}
