package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.d_2;

/**
 * Each value must be a String. It goes to IssueSafeNumberActivity.setNumberTitle for the held
 * activity.
 */
public final class IssueNumberConsumer implements d_2 {
    public final IssueSafeNumberActivity activity;

    public IssueNumberConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object obj) {
        IssueSafeNumberActivity.setNumberTitle(activity, (String) obj);
    }
}
