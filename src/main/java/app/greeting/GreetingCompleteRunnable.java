package app.greeting;

import io.reactivex.functions.Action;
/**
 * Calls runNotifySuccess for the held dialog each time it runs.
 */
public final class GreetingCompleteRunnable implements Action {
    public final Mp3ConverterDialog owner;

    public GreetingCompleteRunnable(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        Mp3ConverterDialog.runNotifySuccess(owner);
    }
}
