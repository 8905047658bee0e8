/*
 * Wraps AuthorizationPresenter.postStartLoading as a Runnable bound to the presenter given at
 * construction, for callers that take a no-argument callback.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationPresenter;

/**
 * Runs before the identity check request: AuthorizationPresenter.postStartLoading.
 */
public final class AuthorizationStartHandler implements Runnable {
    public final AuthorizationPresenter host;

    public AuthorizationStartHandler(AuthorizationPresenter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AuthorizationPresenter.postStartLoading(this.host);
    }
}
