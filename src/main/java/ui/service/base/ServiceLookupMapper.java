/*
 * RxJava mapping function bound to one activity; it maps the service map to the ServiceDto stored
 * under that activity's naCode, or null when absent.
 */
package ui.service.base;

import java.util.Map;

public final class ServiceLookupMapper implements io.reactivex.functions.Function {
    public final ServiceBaseActivity serviceActivity;

    public ServiceLookupMapper(ServiceBaseActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public final Object apply(Object obj) {
        return ServiceBaseActivity.findServiceFor(serviceActivity, (Map) obj);
    }
}
