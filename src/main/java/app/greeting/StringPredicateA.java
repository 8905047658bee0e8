package app.greeting;

/**
 * Shared stateless predicate that forwards each String to isNonEmptyStatic.
 */
public final class StringPredicateA implements n9.g_2 {
    public static final StringPredicateA INSTANCE = new StringPredicateA();

    private StringPredicateA() {
    }

    @Override
    public final boolean a(Object obj) {
        return TarsMusicFileSelectFragment.isNonEmptyStatic((String) obj);
    }
}
