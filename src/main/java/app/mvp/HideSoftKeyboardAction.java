package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls hideSoftKeyboard on the received DialogView.
 */
public final class HideSoftKeyboardAction implements ValueConsumer {
    public static final HideSoftKeyboardAction INSTANCE = new HideSoftKeyboardAction();

    private HideSoftKeyboardAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.hideSoftKeyboardAction((DialogView) objectghost);
    }
}
