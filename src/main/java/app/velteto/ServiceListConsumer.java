package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

import java.util.List;

/**
 * The input must be a List. It is handed unchanged to handleDorleTixList.
 */
public final class ServiceListConsumer implements io.reactivex.functions.Consumer {
    public final ServiceInfoFragment fragment;

    public ServiceListConsumer(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoFragment.handleDorleTixList(this.fragment, (List) obj);
    }
}
