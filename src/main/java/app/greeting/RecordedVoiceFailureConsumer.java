package app.greeting;

import app.callback2.ValueConsumer;

import okhttp3.ResponseBody;
/**
 * Failure handler for requestGreetingInfo; a value that is not an ResponseBody fails at the cast.
 */
public final class RecordedVoiceFailureConsumer implements ValueConsumer {
    public final GreetingRecordViewModel owner;

    public RecordedVoiceFailureConsumer(GreetingRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        GreetingRecordViewModel.runOnRecordedVoiceFailed(owner, (ResponseBody) value);
    }
}
