package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

/**
 * Final stage of the title chain: stores the service name as the activity's title.
 */
public final class ServiceTitleConsumer implements io.reactivex.functions.Consumer {
    public final BaseServiceActivity activity;

    public ServiceTitleConsumer(BaseServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        BaseServiceActivity.accessSetServiceTitle(activity, (String) obj);
    }
}
