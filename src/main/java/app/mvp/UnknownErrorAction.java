/*
 * A stateless singleton that BasePresenter.onError passes to invokeView; it shows the generic
 * unknown-error message.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class UnknownErrorAction implements ValueConsumer {
    public static final UnknownErrorAction INSTANCE = new UnknownErrorAction();

    private UnknownErrorAction(){}

    @Override public final void accept(Object obj){ BasePresenter.showUnknownError((DialogView) obj); }
}
