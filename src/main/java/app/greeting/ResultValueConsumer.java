package app.greeting;

import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;
/**
 * Sends each ResponseBody to notifyRecordFileFailure for the held view model; a non-ResponseBody value
 * fails the cast.
 */
public final class ResultValueConsumer implements ValueConsumer {
    public final GreetingRecordViewModel viewModel;

    public ResultValueConsumer(GreetingRecordViewModel f) {
        this.viewModel = f;
    }

    @Override
    public final void accept(Object value) {
        GreetingRecordViewModel.runOnRecordFileFailed(this.viewModel, (ResponseBody) value);
    }
}
