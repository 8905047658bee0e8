package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import n9.d_2;

/**
 * Each value must be a CharSequence. It goes to IssueSafeNumberActivity.validateInput for the held
 * activity.
 */
public final class MessageConsumer implements d_2 {
    public final IssueSafeNumberActivity activity;

    public MessageConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object obj) {
        IssueSafeNumberActivity.validateInput(activity, (CharSequence) obj);
    }
}
