package app.greeting;

import app.callback2.ValueConsumer;

import db.ApiResult;

/**
 * Success handler for requestGreetingInfo; a value that is not an ApiResult fails at the cast.
 */
public final class RecordedFileConsumer implements ValueConsumer {
    public final GreetingRecordViewModel owner;

    public RecordedFileConsumer(GreetingRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        GreetingRecordViewModel.runSetRecordedFile(owner, (ApiResult) value);
    }
}
