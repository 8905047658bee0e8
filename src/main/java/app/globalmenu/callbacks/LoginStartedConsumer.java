/*
 * Stateless singleton that casts the value to DialogView and calls
 * LoginPresenter.showLoggedOutView, which ends in hideLoadingOverlay. LoginPresenter sends it from
 * the request's after handler.
 */
package app.globalmenu.callbacks;

import app.mvp.DialogView;

public final class LoginStartedConsumer implements app.callback2.ValueConsumer {
    public static final LoginStartedConsumer INSTANCE = new LoginStartedConsumer();

    private LoginStartedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter.showLoggedOutView((DialogView) obj);
    }
}
