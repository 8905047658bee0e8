package app.greeting;

import app.callback2.ValueConsumer;
import app.db.ApiResult;

/**
 * Sends each ApiResult to notifyRecordFileFailure for the held view model; a non-ApiResult value
 * fails the cast.
 */
public final class ResultValueConsumer implements ValueConsumer {
    public final GreetingRecordViewModel viewModel;

    public ResultValueConsumer(GreetingRecordViewModel f) {
        this.viewModel = f;
    }

    @Override
    public final void accept(Object value) {
        GreetingRecordViewModel.notifyRecordFileFailure(this.viewModel, (ApiResult) value);
    }
}
