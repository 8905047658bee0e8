package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls showUpdateRequired on the received DialogView.
 */
public final class StartAction implements ValueConsumer {
    public static final StartAction INSTANCE = new StartAction();

    private StartAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.showUpdateRequiredAction((DialogView) objectghost);
    }
}
