package app.tars.bridge;

import app.callback2.ValueConsumer;

import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;

import okhttp3.ResponseBody;
/**
 * Consumer for the preview result that keeps its request code, so each ResponseBody reaches the view
 * model paired with the code it was created for.
 */
public final class TarsResultCallback implements ValueConsumer {
    public final TtsPreviewViewModel viewModel;
    public final int requestCode;

    public TarsResultCallback(TtsPreviewViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object obj) {
        TtsPreviewViewModel.onPreviewResult(this.viewModel, this.requestCode, (ResponseBody) obj);
    }
}
