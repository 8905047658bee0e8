/*
 * Action that calls refreshGreetings on the dialog captured at construction each time it runs.
 */
package app.greeting;

import io.reactivex.functions.Action;
public final class GreetingRefreshRunnable implements Action {
    public final Mp3ConverterDialog owner;

    public GreetingRefreshRunnable(Mp3ConverterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshGreetings();
    }
}
