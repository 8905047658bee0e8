package app.greeting;

import n9.d_2;

/**
 * Hands every emitted value, unchanged, to runResetToInitialState for the held fragment.
 */
public final class ResultDispatchConsumerE implements d_2 {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerE(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        TarsGreetingEditFragment.runResetToInitialState(owner, value);
    }
}
