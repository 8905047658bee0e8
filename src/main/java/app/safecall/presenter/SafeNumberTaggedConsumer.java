package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.d_2;

/**
 * The tag is fixed at construction and is sent with every value to
 * IssueSafeNumberActivity.logSecondItem.
 */
public final class SafeNumberTaggedConsumer implements d_2 {
    public final IssueSafeNumberActivity activity;
    public final String tag;

    public SafeNumberTaggedConsumer(IssueSafeNumberActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void d(Object obj) {
        IssueSafeNumberActivity.logSecondItem(activity, tag, obj);
    }
}
