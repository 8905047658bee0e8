/*
 * Consumer that hands each emitted value, uncast, together with its owner fragment to
 * TarsGreetingEditFragment.runSaveCurrentGreeting.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerD implements Consumer {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerD(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runSaveCurrentGreeting(owner, value);
    }
}
