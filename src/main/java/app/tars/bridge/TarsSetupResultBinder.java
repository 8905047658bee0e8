/*
 * Routes a setup call's ResponseBody into the static TtsPreviewViewModel.onSetupResult handler.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import okhttp3.ResponseBody;
/**
 * Forwards a setup ResponseBody to TtsPreviewViewModel.onSetupResult with the presenter captured
 * here.
 */
public final class TarsSetupResultBinder implements ValueConsumer<ResponseBody> {

    /**
     * Fixed at construction; every accepted body is applied to this instance, so an observer is
     * created per view model issuing the setup call.
     */
    public final TtsPreviewViewModel presenter;

    public TarsSetupResultBinder(TtsPreviewViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TtsPreviewViewModel.onSetupResult(this.presenter, apiResult);
    }
}
