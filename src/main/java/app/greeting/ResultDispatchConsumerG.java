package app.greeting;

import n9.d_2;

/**
 * Keeps the path given at creation and passes it to runPreviewText with each emitted value.
 */
public final class ResultDispatchConsumerG implements d_2 {
    public final TarsGreetingEditFragment owner;
    public final String path;

    public ResultDispatchConsumerG(TarsGreetingEditFragment owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void d(Object value) {
        TarsGreetingEditFragment.runPreviewText(owner, path, value);
    }
}
