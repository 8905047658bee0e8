/*
 * Stateless singleton view action that needs no presenter and passes the view straight to
 * CallLogPresenter.dispatchFailMessage.
 */
package jaltevan;

import app.callback2.ValueConsumer;

public final class FailMessageAction implements ValueConsumer<CallLogView> {

    public static final FailMessageAction INSTANCE = new FailMessageAction();

    private FailMessageAction() {
    }

    @Override
    public final void accept(CallLogView view) {
        CallLogPresenter.dispatchFailMessage(view);
    }
}
