package app.greeting;

import n9.d_2;

/**
 * Hands every emitted value, unchanged, to runRequestRecordPermission for the held fragment.
 */
public final class ResultDispatchConsumerB implements d_2 {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerB(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object value) {
        TarsGreetingEditFragment.runRequestRecordPermission(owner, value);
    }
}
