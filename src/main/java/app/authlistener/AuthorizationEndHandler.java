/*
 * Wraps AuthorizationPresenter.postCloseView as a Runnable bound to the presenter given at
 * construction, for callers that take a no-argument callback.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationPresenter;

/**
 * Runs after the identity check request: AuthorizationPresenter.postCloseView.
 */
public final class AuthorizationEndHandler implements Runnable {
    public final AuthorizationPresenter host;

    public AuthorizationEndHandler(AuthorizationPresenter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AuthorizationPresenter.postCloseView(this.host);
    }
}
