/*
 * A stateless singleton that BasePresenter.onNetworkError passes to invokeView; it shows the
 * network-error message resource.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class NetworkErrorAction implements ValueConsumer {
    public static final NetworkErrorAction INSTANCE = new NetworkErrorAction();

    private NetworkErrorAction(){}

    @Override public final void accept(Object obj){ BasePresenter.showNetworkError((DialogView) obj); }
}
