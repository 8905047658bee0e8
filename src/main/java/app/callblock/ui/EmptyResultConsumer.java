/*
 * Shared stateless view action held as one INSTANCE: it casts the view to MessageView and closes
 * it through BlockNumberPresenter.onRequestDone.
 */
package app.callblock.ui;

import app.callback2.ValueConsumer;

public final class EmptyResultConsumer implements ValueConsumer {
    public static final EmptyResultConsumer INSTANCE = new EmptyResultConsumer();

    private EmptyResultConsumer() {
    }

    @Override
    public final void accept(Object o) {
        BlockNumberPresenter.onRequestDone((MessageView) o);
    }

}
