package app.greeting;

import n9.d_2;

/**
 * Hands every emitted value, unchanged, to runRefreshViewModel for the fragment it holds.
 */
public final class ResultDispatchConsumerA implements d_2 {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerA(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        TarsGreetingEditFragment.runRefreshViewModel(owner, value);
    }
}
