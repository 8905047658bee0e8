/*
 * Stateless singleton function that casts each value to String and returns the result of
 * stripLeadingSeparator, so non-String values throw ClassCastException.
 */
package app.greeting;

import io.reactivex.functions.Function;
public final class UiNameMapper implements Function {
    public static final UiNameMapper INSTANCE = new UiNameMapper();

    private UiNameMapper() {
    }

    @Override
    public Object apply(Object value) {
        return TarsMusicFileSelectFragment.stripLeadingSeparator((String) value);
    }

}
