package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * Each value must be a String. It goes to IssueSafeNumberActivity.accessSetNumberTitle for the held
 * activity.
 */
public final class IssueNumberConsumer implements Consumer {
    public final IssueSafeNumberActivity activity;

    public IssueNumberConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        IssueSafeNumberActivity.accessSetNumberTitle(activity, (String) obj);
    }
}
