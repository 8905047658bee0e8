package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * The tag is fixed at construction and is sent with every value to
 * IssueSafeNumberActivity.accessLogGeneralItemView.
 */
public final class IssueNumberTaggedConsumer implements Consumer {
    public final IssueSafeNumberActivity activity;
    public final String tag;

    public IssueNumberTaggedConsumer(IssueSafeNumberActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void accept(Object obj) {
        IssueSafeNumberActivity.accessLogGeneralItemView(activity, tag, obj);
    }
}
