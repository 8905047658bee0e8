/*
 * A stateless singleton that BasePresenter.onServerError passes to invokeView; it shows the
 * server-error message whatever the code was.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class ServerErrorAction implements ValueConsumer {
    public static final ServerErrorAction INSTANCE = new ServerErrorAction();

    private ServerErrorAction(){}

    @Override public final void accept(Object obj){
        BasePresenter.showServerError((DialogView) obj);
    }
}
