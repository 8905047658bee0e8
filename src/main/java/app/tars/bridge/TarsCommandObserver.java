/*
 * Routes a command call's ResponseBody into the static TtsPreviewViewModel.onCommandResult
 * handler.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import okhttp3.ResponseBody;
/**
 * Forwards an ResponseBody to TtsPreviewViewModel.onCommandResult with the presenter captured at
 * construction.
 */
public final class TarsCommandObserver implements ValueConsumer<ResponseBody> {

    /**
     * Set once at construction; every accepted body is handled against this same view model, even
     * if several observers exist for other instances.
     */
    public final TtsPreviewViewModel presenter;

    public TarsCommandObserver(TtsPreviewViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TtsPreviewViewModel.onCommandResult(this.presenter, apiResult);
    }
}
