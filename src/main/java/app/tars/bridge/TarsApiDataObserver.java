package app.tars.bridge;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import okhttp3.ResponseBody;
/**
 * Passes an ResponseBody to onMenuVoiceFailure together with the menu upload request captured here,
 * so the result stays tied to that request.
 */
public final class TarsApiDataObserver implements ValueConsumer<ResponseBody> {

    public final MenuUploadRequest api;
    public final TarsMainViewModel presenter;

    public TarsApiDataObserver(TarsMainViewModel presenter, MenuUploadRequest api) {
        this.presenter = presenter;
        this.api = api;
    }

    @Override
    public final void accept(ResponseBody apiResult) {
        TarsMainViewModel.onMenuVoiceFailure(this.presenter, this.api, apiResult);
    }
}
