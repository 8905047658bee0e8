/*
 * Lifecycle observer that casts each new value to a raw List. It passes that list, with the
 * fragment given at construction, to TarsCallerSelectFragment.dispatchContactsChanged.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

import java.util.List;

public final class TarsContactsChangedObserver implements Observer {
    public final TarsCallerSelectFragment presenter;

    public TarsContactsChangedObserver(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        TarsCallerSelectFragment.dispatchContactsChanged(presenter, (List) value);
    }
}
