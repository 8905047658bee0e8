/*
 * Relays each ResponseBody result through a static TarsMainViewModel helper, together with the
 * ReadyCallback fixed when this observer is built.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import okhttp3.ResponseBody;
/**
 * Holds no view model. The ResponseBody goes through dispatchResultToReadyCallback to the dialog's
 * ReadyCallback.
 */
public final class TarsGreetingVoiceObserver implements ValueConsumer<ResponseBody> {

    /**
     * Final, so every result handled by this observer goes to the same callback.
     */
    public final TtsPreviewDialog.ReadyCallback readyCallback;

    public TarsGreetingVoiceObserver(TtsPreviewDialog.ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        // The parameter is typed ResponseBody, so no cast happens in this method.
        TarsMainViewModel.dispatchResultToReadyCallback(this.readyCallback, apiResult);
    }
}
