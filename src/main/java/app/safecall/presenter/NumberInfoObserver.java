package app.safecall.presenter;

import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.safecall.CallLogListFragment;

/**
 * LiveData observer that casts each value to NumberInfoDto and passes it to
 * CallLogListFragment.refreshNumberCallback.
 */
public final class NumberInfoObserver implements androidx.lifecycle.Observer {
    public final CallLogListFragment owner;

    public NumberInfoObserver(CallLogListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object number) {
        CallLogListFragment.refreshNumberCallback(owner, (NumberInfoDto) number);
    }
}
