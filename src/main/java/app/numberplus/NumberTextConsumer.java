package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import io.reactivex.functions.Consumer;

/**
 * Rx Consumer whose value must be a CharSequence, or the cast throws; it goes to
 * copyToClipboard.
 */
public final class NumberTextConsumer implements Consumer {
    public final NumberPlusCustomFragment fragment;

    public NumberTextConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.fragment.copyToClipboard((CharSequence) obj);
    }
}
