package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * Each value must be a CharSequence. It goes to IssueSafeNumberActivity.accessValidateInput for the held
 * activity.
 */
public final class MessageConsumer implements Consumer {
    public final IssueSafeNumberActivity activity;

    public MessageConsumer(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        IssueSafeNumberActivity.accessValidateInput(activity, (CharSequence) obj);
    }
}
