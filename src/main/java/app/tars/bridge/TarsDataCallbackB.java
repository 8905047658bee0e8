package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import okhttp3.ResponseBody;
/**
 * Failure consumer for the voice upload. Any value other than an ResponseBody fails the cast.
 */
public final class TarsDataCallbackB implements ValueConsumer {
    public final TarsMainViewModel viewModel;

    public TarsDataCallbackB(TarsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsMainViewModel.onVoiceUploadFailure(this.viewModel, (ResponseBody) obj);
    }
}
