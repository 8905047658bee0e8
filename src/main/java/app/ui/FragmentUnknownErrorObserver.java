/*
 * Casts each value to Void, which only null passes, and relays it through
 * BaseFragment.bridgeUnknownError, which ends in showing unknown_error_message.
 */
package app.ui;

public final class FragmentUnknownErrorObserver implements androidx.lifecycle.Observer {

    public final BaseFragment fragment;

    public FragmentUnknownErrorObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment.bridgeUnknownError(fragment, (Void) value);
    }
}
