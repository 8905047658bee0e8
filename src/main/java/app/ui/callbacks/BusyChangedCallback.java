/*
 * Lets an RxJava Consumer drive ServicePresenter.onBusyChanged for the presenter given at
 * construction, casting each emitted value to Boolean before forwarding it.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;
import io.reactivex.functions.Consumer;

public final class BusyChangedCallback implements Consumer {
    public final ServicePresenter presenter;

    public BusyChangedCallback(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ServicePresenter.onBusyChanged(this.presenter, (Boolean) obj);
    }
}
