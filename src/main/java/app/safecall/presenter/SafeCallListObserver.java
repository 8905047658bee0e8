/*
 * LiveData observer that casts each value to List and passes it, with the held fragment, to
 * SafeCallSettingFragment.onNumberListUpdate.
 */
package app.safecall.presenter;

import java.util.List;

import com.evdeto.vas.ui.service.safecall.SafeCallSettingFragment;

public final class SafeCallListObserver implements androidx.lifecycle.Observer {
    public final SafeCallSettingFragment owner;

    public SafeCallListObserver(SafeCallSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object numbers) {
        SafeCallSettingFragment.onNumberListUpdate(owner, (List) numbers);
    }
}
