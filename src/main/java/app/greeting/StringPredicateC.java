package app.greeting;

/**
 * Shared stateless predicate that forwards each String to hasTextStatic.
 */
public final class StringPredicateC implements n9.g_2 {
    public static final StringPredicateC INSTANCE = new StringPredicateC();

    private StringPredicateC() {
    }

    @Override
    public final boolean a(Object obj) {
        return TarsMusicFileSelectFragment.hasTextStatic((String) obj);
    }
}
