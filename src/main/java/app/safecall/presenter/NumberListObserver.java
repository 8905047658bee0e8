/*
 * LiveData observer that SafeNumberFragment registers in onCreate; it casts each value to List and
 * passes it to onNumbersChanged with the held fragment.
 */
package app.safecall.presenter;

import java.util.List;

public final class NumberListObserver implements androidx.lifecycle.Observer {
    public final SafeNumberFragment fragment;

    public NumberListObserver(SafeNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object list) {
        SafeNumberFragment.onNumbersChanged(fragment, (List) list);
    }
}
