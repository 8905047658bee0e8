package app.greeting;

import n9.d_2;

/**
 * Hands every emitted value, unchanged, to runSaveCurrentGreeting for the held fragment.
 */
public final class ResultDispatchConsumerD implements d_2 {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerD(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        TarsGreetingEditFragment.runSaveCurrentGreeting(owner, value);
    }
}
