/*
 * Adapts AuthorizationPresenter.postFailure to the ValueConsumer callback, bound to one presenter.
 */
package app.authlistener;

import com.evdeto.vas.ui.auth.AuthorizationPresenter;

/**
 * A failed identity check result goes to AuthorizationPresenter.postFailure.
 */
public final class AuthorizationFailureHandler implements app.callback2.ValueConsumer {
    public final AuthorizationPresenter host;

    public AuthorizationFailureHandler(AuthorizationPresenter host) {
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a CommonResultDto; any other type throws ClassCastException at this
        // cast.
        AuthorizationPresenter.postFailure(this.host, (com.evdeto.vas.model.remote.dto.CommonResultDto) value);
    }
}
