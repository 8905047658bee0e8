package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.d_2;

/**
 * The tag is fixed at construction and is sent with every value to
 * IssueSafeNumberActivity.logGeneralItem.
 */
public final class IssueNumberTaggedConsumer implements d_2 {
    public final IssueSafeNumberActivity activity;
    public final String tag;

    public IssueNumberTaggedConsumer(IssueSafeNumberActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void d(Object obj) {
        IssueSafeNumberActivity.logGeneralItem(activity, tag, obj);
    }
}
