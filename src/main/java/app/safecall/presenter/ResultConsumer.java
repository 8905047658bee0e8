/*
 * Adapts an RxJava Consumer so each emitted value reaches one SafeCallFragment through its static
 * delete-accepted callback.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import io.reactivex.functions.Consumer;

/**
 * Passes any value, uncast, to SafeCallFragment.onDeleteAcceptedCallback for the held fragment.
 */
public final class ResultConsumer implements Consumer {
    /**
     * Fixed at construction; each accept call targets this fragment.
     */
    public final SafeCallFragment fragment;

    public ResultConsumer(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        SafeCallFragment.onDeleteAcceptedCallback(fragment, obj);
    }
}
