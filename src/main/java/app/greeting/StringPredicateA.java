/*
 * Stateless, shared Predicate that casts each item to String and defers to the select fragment's
 * isNonEmptyStatic.
 */
package app.greeting;

public final class StringPredicateA implements io.reactivex.functions.Predicate {
    public static final StringPredicateA INSTANCE = new StringPredicateA();

    private StringPredicateA() {
    }

    @Override
    public final boolean test(Object obj) {
        return TarsMusicFileSelectFragment.isNonEmptyStatic((String) obj);
    }
}
