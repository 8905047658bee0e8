package app.greeting;

import app.callback2.ValueConsumer;

import okhttp3.ResponseBody;
/**
 * Success handler for requestGreetingInfo; a value that is not an ResponseBody fails at the cast.
 */
public final class RecordedFileConsumer implements ValueConsumer {
    public final GreetingRecordViewModel owner;

    public RecordedFileConsumer(GreetingRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        GreetingRecordViewModel.runSetRecordedFile(owner, (ResponseBody) value);
    }
}
