/*
 * Stateless, shared Predicate that casts each item to String and defers to the select fragment's
 * hasTextStatic.
 */
package app.greeting;

public final class StringPredicateC implements io.reactivex.functions.Predicate {
    public static final StringPredicateC INSTANCE = new StringPredicateC();

    private StringPredicateC() {
    }

    @Override
    public final boolean test(Object obj) {
        return TarsMusicFileSelectFragment.hasTextStatic((String) obj);
    }
}
