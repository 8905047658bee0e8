/*
 * Shared stateless ValueConsumer, reachable only through instance, that casts each value to
 * SelectReceiveView and hands it to SelectReceivePresenter.forwardShowLoading.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class PresenterBlockConsumer implements ValueConsumer {
    public static final PresenterBlockConsumer instance = new PresenterBlockConsumer();

    private PresenterBlockConsumer() {
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.forwardShowLoading((SelectReceiveView) obj);
    }
}
