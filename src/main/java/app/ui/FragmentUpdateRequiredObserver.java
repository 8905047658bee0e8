/*
 * Casts each value to Void, which only null passes, and relays it through
 * BaseFragment.bridgeUpdateRequired, which ends in showUpdateRequired().
 */
package app.ui;

public final class FragmentUpdateRequiredObserver implements androidx.lifecycle.Observer {

    public final BaseFragment fragment;

    public FragmentUpdateRequiredObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseFragment.bridgeUpdateRequired(fragment, (Void) value);
    }
}
