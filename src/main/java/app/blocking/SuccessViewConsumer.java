/*
 * Stateless view callback, shared as one instance, that calls onSuccess on a BlockNumberView.
 */
package app.blocking;

import app.callback2.ValueConsumer;

public final class SuccessViewConsumer implements ValueConsumer {
    public static final SuccessViewConsumer INSTANCE = new SuccessViewConsumer();

    private SuccessViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BlockNumberPresenter.notifySuccess((BlockNumberView) obj);
    }
}
