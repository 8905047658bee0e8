/*
 * Forwards a ResponseBody to TtsPreviewViewModel.onIndexedFinish together with the view model and
 * an index captured at construction.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import okhttp3.ResponseBody;
public final class TarsTemplateVoiceObserver implements ValueConsumer<ResponseBody> {

    /**
     * Fixed when the observer is built, so the response is applied to the index that started the
     * call.
     */
    public final int index;
    public final TtsPreviewViewModel presenter;

    public TarsTemplateVoiceObserver(TtsPreviewViewModel presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TtsPreviewViewModel.onIndexedFinish(this.presenter, this.index, apiResult);
    }
}
