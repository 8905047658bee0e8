package app.greeting;

import n9.a_2;

/**
 * Calls onCompleteSafe for the held dialog each time it runs.
 */
public final class GreetingCompleteRunnable implements a_2 {
    public final Mp3ConverterDialog owner;

    public GreetingCompleteRunnable(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Mp3ConverterDialog.onCompleteSafe(owner);
    }
}
