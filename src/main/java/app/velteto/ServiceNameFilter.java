/*
 * RxJava Predicate that keeps the strings for which ServiceSettingDialog.matchesName returns true;
 * exceptions from that call pass into the stream because test declares throws Exception.
 */
package app.velteto;

import io.reactivex.functions.Predicate;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class ServiceNameFilter implements Predicate {

    public final ServiceSettingDialog fragment;

    public ServiceNameFilter(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object value) throws Exception {
        return ServiceSettingDialog.matchesName(fragment, (String)value);
    }
}
