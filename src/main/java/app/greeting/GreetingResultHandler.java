package app.greeting;

/**
 * Passes each result to convertToWavSafe for the dialog held at construction.
 */
public final class GreetingResultHandler implements h9.j_2 {
    public final Mp3ConverterDialog owner;

    public GreetingResultHandler(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(h9.i_2 result) {
        Mp3ConverterDialog.convertToWavSafe(owner, result);
    }
}
