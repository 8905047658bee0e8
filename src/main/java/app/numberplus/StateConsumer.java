package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import n9.d_2;

/**
 * Passes each d_2 value unchanged to the fragment's invokeOnPlayPauseClicked handler.
 */
public final class StateConsumer implements d_2 {
    public final NumberPlusCustomFragment fragment;

    public StateConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void d(Object obj) {
        NumberPlusCustomFragment.invokeOnPlayPauseClicked(this.fragment, obj);
    }
}
