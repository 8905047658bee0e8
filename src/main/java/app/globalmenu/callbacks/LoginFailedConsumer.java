/*
 * Stateless singleton that casts the value to DialogView and calls
 * LoginPresenter.showLoginFailure, which ends in the view's clearScreen. LoginPresenter sends it
 * from the request's before handler.
 */
package app.globalmenu.callbacks;

import app.mvp.DialogView;

public final class LoginFailedConsumer implements app.callback2.ValueConsumer {
    public static final LoginFailedConsumer INSTANCE = new LoginFailedConsumer();

    private LoginFailedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter.showLoginFailure((DialogView) obj);
    }
}
