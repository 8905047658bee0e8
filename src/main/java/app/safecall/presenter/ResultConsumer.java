package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import n9.d_2;

/**
 * Passes any value, uncast, to SafeCallFragment.onResultObject for the held fragment.
 */
public final class ResultConsumer implements d_2 {
    public final SafeCallFragment fragment;

    public ResultConsumer(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        SafeCallFragment.onResultObject(fragment, obj);
    }
}
