/*
 * Stateless view callback, shared as one instance, that makes a BlockHistoryView show the failure
 * message.
 */
package app.blocking;

import app.callback2.ValueConsumer;

public final class ShowFailureConsumer implements ValueConsumer {
    public static final ShowFailureConsumer INSTANCE = new ShowFailureConsumer();

    private ShowFailureConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BlockHistoryPresenter.notifyFailureView((BlockHistoryView) obj);
    }
}
