/*
 * Consumer that pairs each emitted value with the path captured at construction and hands both,
 * with the owner fragment, to TarsGreetingEditFragment.runPreviewText.
 */
package app.greeting;

import io.reactivex.functions.Consumer;
public final class ResultDispatchConsumerG implements Consumer {
    public final TarsGreetingEditFragment owner;
    public final String path;

    public ResultDispatchConsumerG(TarsGreetingEditFragment owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void accept(Object value) {
        TarsGreetingEditFragment.runPreviewText(owner, path, value);
    }
}
