/*
 * Routes a ResponseBody into the static TtsPreviewViewModel.onResult handler.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import okhttp3.ResponseBody;
/**
 * Forwards an ResponseBody to TtsPreviewViewModel.onResult with the presenter captured at
 * construction.
 */
public final class TarsResultListener implements ValueConsumer<ResponseBody> {

    /**
     * Fixed at construction; each accepted body is applied to this instance, so an observer is
     * built per view model that makes the request.
     */
    public final TtsPreviewViewModel presenter;

    public TarsResultListener(TtsPreviewViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TtsPreviewViewModel.onResult(this.presenter, apiResult);
    }
}
