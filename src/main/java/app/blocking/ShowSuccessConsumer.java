/*
 * Stateless view callback, shared as one instance, that makes a BlockHistoryView show the success
 * message.
 */
package app.blocking;

import app.callback2.ValueConsumer;

public final class ShowSuccessConsumer implements ValueConsumer {
    public static final ShowSuccessConsumer INSTANCE = new ShowSuccessConsumer();

    private ShowSuccessConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BlockHistoryPresenter.notifySuccessView((BlockHistoryView) obj);
    }
}
