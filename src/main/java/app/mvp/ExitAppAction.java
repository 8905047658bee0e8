package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls exitApp on the received DialogView.
 */
public final class ExitAppAction implements ValueConsumer {
    public static final ExitAppAction INSTANCE = new ExitAppAction();

    private ExitAppAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.exitAppAction((DialogView) objectghost);
    }
}
