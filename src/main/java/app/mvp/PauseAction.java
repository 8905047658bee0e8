package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls hideLoadingOverlay on the received DialogView.
 */
public final class PauseAction implements ValueConsumer {
    public static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.hideLoadingOverlayAction((DialogView) objectghost);
    }
}
