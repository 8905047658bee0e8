package app.greeting;

import app.callback2.ValueConsumer;

import db.ApiResult;

/**
 * Failure handler for requestGreetingInfo; a value that is not an ApiResult fails at the cast.
 */
public final class RecordedVoiceFailureConsumer implements ValueConsumer {
    public final GreetingRecordViewModel owner;

    public RecordedVoiceFailureConsumer(GreetingRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        GreetingRecordViewModel.runOnRecordedVoiceFailed(owner, (ApiResult) value);
    }
}
