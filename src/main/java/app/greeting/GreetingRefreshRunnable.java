package app.greeting;

import n9.a_2;

/**
 * Calls refreshGreetings on the held dialog each time it runs.
 */
public final class GreetingRefreshRunnable implements a_2 {
    public final Mp3ConverterDialog owner;

    public GreetingRefreshRunnable(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshGreetings();
    }
}
