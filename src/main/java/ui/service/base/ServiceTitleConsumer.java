/*
 * RxJava consumer bound to one activity; it stores each emitted name as that activity's
 * serviceTitle, the last step of the service-name chain.
 */
package ui.service.base;

public final class ServiceTitleConsumer implements io.reactivex.functions.Consumer {
    public final ServiceBaseActivity serviceActivity;

    public ServiceTitleConsumer(ServiceBaseActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public final void accept(Object obj) {
        ServiceBaseActivity.applyServiceTitle(serviceActivity, (String) obj);
    }
}
