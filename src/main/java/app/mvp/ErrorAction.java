/*
 * Deferred error display: accept hands the stored Throwable and the received object, cast to
 * DialogView, to BasePresenter.showErrorWithMessage.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class ErrorAction implements ValueConsumer {
    public final Throwable error;

    public ErrorAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final void accept(Object objectghost) {
        BasePresenter.showErrorWithMessage(this.error, (DialogView) objectghost);
    }
}
