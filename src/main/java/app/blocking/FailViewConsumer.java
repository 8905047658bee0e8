/*
 * Stateless view callback, shared as one instance, that makes a BlockNumberView show the failure
 * message.
 */
package app.blocking;

import app.callback2.ValueConsumer;

public final class FailViewConsumer implements ValueConsumer {
    public static final FailViewConsumer INSTANCE = new FailViewConsumer();

    private FailViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifyFailureView((BlockNumberView) obj);
    }
}
