package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import db.ApiResult;

/**
 * Holds no view model. The ApiResult goes through dispatchResultToReadyCallback to the dialog's
 * ReadyCallback.
 */
public final class RalvaRelDataObserver2 implements ValueConsumer<ApiResult> {

    public final TtsPreviewDialog.ReadyCallback readyCallback;

    public RalvaRelDataObserver2(TtsPreviewDialog.ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public final void accept(ApiResult apiResult) {
        TarsMainViewModel.dispatchResultToReadyCallback(this.readyCallback, apiResult);
    }
}
