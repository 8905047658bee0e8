package app.greeting;

/**
 * Passes each result to runConvertToWav for the dialog held at construction.
 */
public final class GreetingResultHandler implements io.reactivex.ObservableOnSubscribe {
    public final Mp3ConverterDialog owner;

    public GreetingResultHandler(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter result) throws Exception {
        Mp3ConverterDialog.runConvertToWav(owner, result);
    }
}
