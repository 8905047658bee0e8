/*
 * A stateless singleton that BasePresenter.onTimeOut passes to invokeView; it shows the timeout
 * message resource on the view.
 */
package app.mvp;

import app.callback2.ValueConsumer;

public final class TimeoutErrorAction implements ValueConsumer {
    public static final TimeoutErrorAction INSTANCE = new TimeoutErrorAction();

    private TimeoutErrorAction(){}

    @Override public final void accept(Object obj) { BasePresenter.showTimeoutError((DialogView) obj); }
}
