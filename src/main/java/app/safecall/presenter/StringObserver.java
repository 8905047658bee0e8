package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import androidx.lifecycle.Observer;

/**
 * Each value must be a String. It goes to SafeCallFragment.showErrorCallback for the held fragment.
 */
public final class StringObserver implements Observer {
    public final SafeCallFragment fragment;

    public StringObserver(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SafeCallFragment.showErrorCallback(fragment, (String) obj);
    }
}
