package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Function that passes its Map argument and the held activity to
 * IssueSafeNumberActivity.accessFindService.
 */
public final class SafeNumberMapFunction implements Function {
    public final IssueSafeNumberActivity activity;

    public SafeNumberMapFunction(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object map) {
        return IssueSafeNumberActivity.accessFindService(activity, (Map) map);
    }
}
