/*
 * Consumer that hands each emitted value, uncast, together with its owner fragment to
 * TarsGreetingEditFragment.runResetToInitialState.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerE implements Consumer {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerE(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runResetToInitialState(owner, value);
    }
}
