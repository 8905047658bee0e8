package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import okhttp3.ResponseBody;
/**
 * Failure consumer for recording. The value must be an ResponseBody, or the cast throws.
 */
public final class TarsDataCallbackC implements ValueConsumer {
    public final TarsMainViewModel viewModel;

    public TarsDataCallbackC(TarsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsMainViewModel.onRecordingFailure(this.viewModel, (ResponseBody) obj);
    }
}
