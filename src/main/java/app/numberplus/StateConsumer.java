/*
 * Lets an Rx stream call one NumberPlusCustomFragment handler through the Consumer interface; the
 * fragment is set once at construction, and any exception from the handler propagates out of
 * accept.
 */
package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import io.reactivex.functions.Consumer;

/**
 * Passes each value unchanged to the fragment's onPlayPauseClicked handler.
 */
public final class StateConsumer implements Consumer {
    public final NumberPlusCustomFragment fragment;

    public StateConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.fragment.onPlayPauseClicked(obj);
    }
}
