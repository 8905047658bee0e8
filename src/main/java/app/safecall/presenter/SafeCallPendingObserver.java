package app.safecall.presenter;

import java.util.List;

import com.evdeto.vas.ui.service.safecall.CallLogListFragment;

/**
 * LiveData observer that hands each List value to CallLogListFragment.updateNumberRecordCallback with the
 * owner.
 */
public final class SafeCallPendingObserver implements androidx.lifecycle.Observer {
    public final CallLogListFragment owner;

    public SafeCallPendingObserver(CallLogListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object records) {
        CallLogListFragment.updateNumberRecordCallback(owner, (List) records);
    }
}
