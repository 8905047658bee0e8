package app.safecall.presenter;

import java.util.List;

import com.evdeto.vas.ui.service.safecall.CallLogListFragment;

/**
 * LiveData observer that hands each List value to CallLogListFragment.showLogsCallback with the
 * owner.
 */
public final class CallLogObserver implements androidx.lifecycle.Observer {
    public final CallLogListFragment owner;

    public CallLogObserver(CallLogListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object logs) {
        CallLogListFragment.showLogsCallback(owner, (List) logs);
    }
}
