package app.greeting;

import n9.f_2;

/**
 * Stateless shared mapper; each value must be a String and goes through stripLeadingSeparator.
 */
public final class UiNameMapper implements f_2 {
    public static final UiNameMapper INSTANCE = new UiNameMapper();

    private UiNameMapper() {
    }

    @Override
    public Object d(Object value) {
        return TarsMusicFileSelectFragment.stripLeadingSeparator((String) value);
    }

}
