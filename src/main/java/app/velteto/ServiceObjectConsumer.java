/*
 * RxJava Consumer that passes each emitted item, uncast, to ServiceInfoFragment.handleJoinStatic
 * for the captured fragment, so any item type reaches that handler unchanged.
 */
package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

public final class ServiceObjectConsumer implements io.reactivex.functions.Consumer {
    public final ServiceInfoFragment fragment;

    public ServiceObjectConsumer(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoFragment.handleJoinStatic(this.fragment, obj);
    }
}
