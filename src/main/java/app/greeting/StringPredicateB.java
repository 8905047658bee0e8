/*
 * Stateless, shared Predicate that casts each item to String and defers to the select fragment's
 * hasTextD.
 */
package app.greeting;

public final class StringPredicateB implements io.reactivex.functions.Predicate {
    public static final StringPredicateB INSTANCE = new StringPredicateB();

    private StringPredicateB() {
    }

    @Override
    public final boolean test(Object obj) {
        return TarsMusicFileSelectFragment.hasTextD((String) obj);
    }
}
