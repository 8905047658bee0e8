package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import n9.d_2;

/**
 * Passes each d_2 value unchanged to the fragment's invokeOnActivateClicked handler.
 */
public final class ReloadConsumer implements d_2 {
    public final NumberPlusCustomFragment fragment;

    public ReloadConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void d(Object obj) {
        NumberPlusCustomFragment.invokeOnActivateClicked(this.fragment, obj);
    }
}
