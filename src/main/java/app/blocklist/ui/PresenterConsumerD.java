/*
 * Shared stateless ValueConsumer, reachable only through instance, that casts each value to
 * SelectReceiveView and passes it to SelectReceivePresenter.showEmptyList.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class PresenterConsumerD implements ValueConsumer {
    public static final PresenterConsumerD instance = new PresenterConsumerD();

    private PresenterConsumerD() {
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.showEmptyList((SelectReceiveView) obj);
    }
}
