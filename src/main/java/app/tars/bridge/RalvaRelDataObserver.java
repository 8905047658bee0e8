package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import okhttp3.ResponseBody;
/**
 * Holds no view model. The ResponseBody goes through a static helper to the dialog's ReadyCallback.
 */
public final class RalvaRelDataObserver implements ValueConsumer<ResponseBody> {

    public final TtsPreviewDialog.ReadyCallback readyCallback;

    public RalvaRelDataObserver(TtsPreviewDialog.ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TarsMainViewModel.dispatchToReadyCallback(this.readyCallback, apiResult);
    }
}
