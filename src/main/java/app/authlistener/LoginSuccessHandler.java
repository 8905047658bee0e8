/*
 * Adapts AuthorizationPresenter.postLoginSuccess to the ValueConsumer callback, bound to one
 * presenter.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationPresenter;

/**
 * The token response of the login goes to AuthorizationPresenter.postLoginSuccess.
 */
public final class LoginSuccessHandler implements app.callback2.ValueConsumer {
    public final AuthorizationPresenter host;

    public LoginSuccessHandler(AuthorizationPresenter host) {
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        // The value must be an OAuthDto; any other type throws ClassCastException at this cast.
        AuthorizationPresenter.postLoginSuccess(this.host, (com.evdeto.vas.model.remote.dto.OAuthDto) value);
    }
}
