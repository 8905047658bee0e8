package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

import okhttp3.ResponseBody;
/**
 * Failure consumer for the MMS URL request. The value must be an ResponseBody, or the cast throws.
 */
public final class TarsDataCallback implements ValueConsumer {
    public final TarsMainViewModel viewModel;

    public TarsDataCallback(TarsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        TarsMainViewModel.onMmsUrlFailure(this.viewModel, (ResponseBody) obj);
    }
}
