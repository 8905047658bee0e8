/*
 * Adapts one NumberPlusCustomFragment handler to the Rx Consumer interface so a stream can call
 * it; the fragment is fixed at construction, and whatever the handler throws propagates out of
 * accept.
 */
package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import io.reactivex.functions.Consumer;

/**
 * Passes each value unchanged to the fragment's onActivateClicked handler.
 */
public final class ReloadConsumer implements Consumer {
    public final NumberPlusCustomFragment fragment;

    public ReloadConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.fragment.onActivateClicked(obj);
    }
}
