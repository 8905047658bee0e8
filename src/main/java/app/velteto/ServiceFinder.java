/*
 * RxJava mapping step that passes the emitted Map and the captured activity to
 * BaseServiceActivity.accessFindService, emitting its return value.
 */
package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import java.util.Map;

/**
 * Looks up the activity's naCode in the service map.
 */
public final class ServiceFinder implements io.reactivex.functions.Function {
    public final BaseServiceActivity activity;

    public ServiceFinder(BaseServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Map element throws ClassCastException.
        return BaseServiceActivity.accessFindService(activity, (Map) obj);
    }
}
