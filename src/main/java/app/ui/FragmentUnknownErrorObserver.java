package app.ui;

/**
 * Relays each value to BaseFragment's unknown-error handler. The Void cast admits only null.
 */
public final class FragmentUnknownErrorObserver implements androidx.lifecycle.v_2 {

    public final BaseFragment fragment;

    public FragmentUnknownErrorObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        BaseFragment.bridgeUnknownError(fragment, (Void) value);
    }
}
