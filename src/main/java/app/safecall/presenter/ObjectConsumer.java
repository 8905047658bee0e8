package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.d_2;

/**
 * Passes any value, uncast, to IssueSafeNumberActivity.onSaveClick for the held activity.
 */
public final class ObjectConsumer implements d_2 {
    public final IssueSafeNumberActivity activity;

    public ObjectConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object obj) {
        IssueSafeNumberActivity.onSaveClick(activity, obj);
    }
}
