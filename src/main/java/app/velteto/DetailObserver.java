/*
 * Observes LiveData and passes each new value, cast to Map, to PaidJoinFragment.onServicesLoaded;
 * a value that is not a Map throws ClassCastException.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class DetailObserver implements Observer {
    public final PaidJoinFragment fragment;

    public DetailObserver(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaidJoinFragment.onServicesLoaded(this.fragment, (Map) obj);
    }
}
