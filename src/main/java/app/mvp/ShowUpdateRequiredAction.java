package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls showUpdateRequired on the received DialogView.
 */
public final class ShowUpdateRequiredAction implements ValueConsumer {
    public static final ShowUpdateRequiredAction INSTANCE = new ShowUpdateRequiredAction();

    private ShowUpdateRequiredAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.showUpdateRequiredAction((DialogView) objectghost);
    }
}
