package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls hideLoadingOverlay on the received DialogView.
 */
public final class HideLoadingOverlayAction implements ValueConsumer {
    public static final HideLoadingOverlayAction INSTANCE = new HideLoadingOverlayAction();

    private HideLoadingOverlayAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.hideLoadingOverlayAction((DialogView) objectghost);
    }
}
