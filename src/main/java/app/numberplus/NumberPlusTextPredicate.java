/*
 * Stateless Rx predicate shared through INSTANCE; test casts each value to CharSequence and defers
 * to NumberPlusCustomFragment.isNotEmptyText, so other types throw ClassCastException.
 */
package app.numberplus;

import com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment;

import io.reactivex.functions.Predicate;

public final class NumberPlusTextPredicate implements Predicate {
    public static final NumberPlusTextPredicate INSTANCE = new NumberPlusTextPredicate();

    private NumberPlusTextPredicate() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return NumberPlusCustomFragment.isNotEmptyText((CharSequence) obj);
    }
}
