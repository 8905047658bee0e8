/*
 * Stateless shared action whose accept casts its argument to DialogView and ends in that view's
 * close call.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class StopAction implements ValueConsumer {
    public static final StopAction INSTANCE = new StopAction();

    private StopAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.closeAction((DialogView) objectghost);
    }
}
