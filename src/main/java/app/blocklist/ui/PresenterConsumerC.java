/*
 * Shared stateless ValueConsumer, reachable only through instance, that casts each value to
 * SelectReceiveView and passes it to SelectReceivePresenter.forwardInvalidAgencyError.
 */
package app.blocklist.ui;

import app.callback2.ValueConsumer;

public final class PresenterConsumerC implements ValueConsumer {
    public static final PresenterConsumerC instance = new PresenterConsumerC();

    private PresenterConsumerC() {
    }

    @Override // app.callback2.ValueConsumer
    public void accept(Object obj) {
        SelectReceivePresenter.forwardInvalidAgencyError((SelectReceiveView) obj);
    }
}
