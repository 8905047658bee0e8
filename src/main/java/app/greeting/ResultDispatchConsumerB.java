/*
 * Consumer that hands each emitted value, uncast, together with its owner fragment to
 * TarsGreetingEditFragment.runRequestRecordPermission.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerB implements Consumer {
    public final TarsGreetingEditFragment owner;

    public ResultDispatchConsumerB(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runRequestRecordPermission(owner, value);
    }
}
