package app.ui;

/**
 * Relays each value to BaseFragment's update-required handler. The Void cast admits only null.
 */
public final class FragmentUpdateRequiredObserver implements androidx.lifecycle.v_2 {

    public final BaseFragment fragment;

    public FragmentUpdateRequiredObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        BaseFragment.bridgeUpdateRequired(fragment, (Void) value);
    }
}
