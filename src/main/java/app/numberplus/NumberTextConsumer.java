package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import n9.d_2;

/**
 * d_2 callback whose value must be a CharSequence, or the cast throws; it goes to
 * invokeCopyToClipboard.
 */
public final class NumberTextConsumer implements d_2 {
    public final NumberPlusCustomFragment fragment;

    public NumberTextConsumer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final void d(Object obj) {
        NumberPlusCustomFragment.invokeCopyToClipboard(this.fragment, (CharSequence) obj);
    }
}
