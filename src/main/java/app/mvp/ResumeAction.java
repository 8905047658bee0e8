package app.mvp;

import app.callback2.ValueConsumer;

/**
 * Stateless shared instance that calls exitApp on the received DialogView.
 */
public final class ResumeAction implements ValueConsumer {
    public static final ResumeAction INSTANCE = new ResumeAction();

    private ResumeAction() {
    }

    @Override
    public final void accept(Object objectghost) {
        DialogActions.exitAppAction((DialogView) objectghost);
    }
}
