/*
 * Routes a ResponseBody into the static TarsMainViewModel.onVoiceFileFailure handler.
 */
package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import okhttp3.ResponseBody;
/**
 * Forwards an ResponseBody to TarsMainViewModel.onVoiceFileFailure with the presenter captured at
 * construction.
 */
public final class TarsResultObserver implements ValueConsumer<ResponseBody> {

    /**
     * Fixed at construction; each accepted body is applied to this instance, so one observer is
     * built per view model that starts the call.
     */
    public final TarsMainViewModel presenter;

    public TarsResultObserver(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TarsMainViewModel.onVoiceFileFailure(this.presenter, apiResult);
    }
}
