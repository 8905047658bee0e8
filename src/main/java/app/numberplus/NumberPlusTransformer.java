package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import n9.f_2;

/**
 * f_2 mapping that hands each value to the fragment's invokeGetNumberText and returns that result
 * unchanged.
 */
public final class NumberPlusTransformer implements f_2 {
    public final NumberPlusCustomFragment fragment;

    public NumberPlusTransformer(NumberPlusCustomFragment numberPlusCustomFragment) {
        this.fragment = numberPlusCustomFragment;
    }

    @Override
    public final Object d(Object obj) {
        return NumberPlusCustomFragment.invokeGetNumberText(this.fragment, obj);
    }
}
