/*
 * Consumer that hands each emitted value, uncast, together with its owner fragment to
 * TarsGreetingEditFragment.runRefreshViewModel.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerA implements Consumer {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerA(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runRefreshViewModel(owner, value);
    }
}
