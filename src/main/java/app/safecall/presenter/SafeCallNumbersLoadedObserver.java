package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Each value must be a List. It goes to SafeCallFragment.onNumbersLoadedCallback for the held fragment.
 */
public final class SafeCallNumbersLoadedObserver implements Observer {
    public final SafeCallFragment fragment;

    public SafeCallNumbersLoadedObserver(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SafeCallFragment.onNumbersLoadedCallback(fragment, (List) obj);
    }
}
