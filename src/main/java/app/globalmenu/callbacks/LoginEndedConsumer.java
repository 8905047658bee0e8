/*
 * Stateless singleton that casts the value to DialogView and calls
 * LoginPresenter.hideLoginProgress, which ends in the view's close. LoginPresenter sends it after
 * a successful response.
 */
package app.globalmenu.callbacks;

import app.mvp.DialogView;

public final class LoginEndedConsumer implements app.callback2.ValueConsumer {
    public static final LoginEndedConsumer INSTANCE = new LoginEndedConsumer();

    private LoginEndedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter.hideLoginProgress((DialogView) obj);
    }
}
