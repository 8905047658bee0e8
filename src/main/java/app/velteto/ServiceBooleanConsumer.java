/*
 * RxJava Consumer that casts each emitted item to Boolean and passes it to
 * ServiceInfoFragment.handleLoginStatic for the captured fragment; an item that is not a Boolean
 * throws ClassCastException.
 */
package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceBooleanConsumer implements io.reactivex.functions.Consumer {
    public final ServiceInfoFragment fragment;

    public ServiceBooleanConsumer(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoFragment.handleLoginStatic(this.fragment, (Boolean) obj);
    }
}
