package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls hideSoftKeyboard on the received DialogView.
 */
public final class DestroyAction implements ValueConsumer {
    public static final DestroyAction INSTANCE = new DestroyAction();

    private DestroyAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.hideSoftKeyboardAction((DialogView) objectghost);
    }
}
