package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import n9.g_2;

/**
 * Stateless, so one shared INSTANCE serves all callers; each value must be a CharSequence.
 */
public final class NumberPlusTextPredicate implements g_2 {
    public static final NumberPlusTextPredicate INSTANCE = new NumberPlusTextPredicate();

    private NumberPlusTextPredicate() {
    }

    @Override
    public final boolean a(Object obj) {
        return NumberPlusCustomFragment.invokeIsNotEmpty((CharSequence) obj);
    }
}
