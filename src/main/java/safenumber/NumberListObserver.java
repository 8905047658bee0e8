package safenumber;

import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Each value must be a List. It goes to IssueSafeNumberActivity.accessUpdateAdapter for the held
 * activity.
 */
public final class NumberListObserver implements Observer {
    public final IssueSafeNumberActivity activity;

    public NumberListObserver(IssueSafeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        IssueSafeNumberActivity.accessUpdateAdapter(activity, (List) obj);
    }
}
