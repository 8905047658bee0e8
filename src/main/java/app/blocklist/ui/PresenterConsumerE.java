/*
 * Shared stateless ValueConsumer, reachable only through instance, that casts each value to
 * SelectReceiveView and passes it to SelectReceivePresenter.requestHideProgress.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class PresenterConsumerE implements ValueConsumer {
    public static final PresenterConsumerE instance = new PresenterConsumerE();

    private PresenterConsumerE() {
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.requestHideProgress((SelectReceiveView) obj);
    }
}
