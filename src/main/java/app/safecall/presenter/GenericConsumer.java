/*
 * Adapts an RxJava Consumer so each emitted value reaches one SafeCallFragment through its static
 * modify-accepted callback.
 */
package app.safecall.presenter;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import io.reactivex.functions.Consumer;

/**
 * Passes any value, uncast, to SafeCallFragment.onModifyAcceptedCallback for the held fragment.
 */
public final class GenericConsumer implements Consumer {
    /**
     * Fixed at construction; each accept call targets this fragment.
     */
    public final SafeCallFragment fragment;

    public GenericConsumer(SafeCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        SafeCallFragment.onModifyAcceptedCallback(fragment, obj);
    }
}
