package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import io.reactivex.functions.Function;

/**
 * Rx Function that hands each value to the fragment's getNumberText and returns that result
 * unchanged.
 */
public final class NumberPlusTransformer implements Function {
    public final NumberPlusCustomFragment fragment;

    public NumberPlusTransformer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.fragment.getNumberText(obj);
    }
}
