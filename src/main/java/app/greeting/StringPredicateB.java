package app.greeting;

/**
 * Shared stateless predicate that forwards each String to hasTextD.
 */
public final class StringPredicateB implements n9.g_2 {
    public static final StringPredicateB INSTANCE = new StringPredicateB();

    private StringPredicateB() {
    }

    @Override
    public final boolean a(Object obj) {
        return TarsMusicFileSelectFragment.hasTextD((String) obj);
    }
}
