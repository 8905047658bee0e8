/*
 * Stateless singleton predicate that casts each value to File and keeps it when canReadFile
 * accepts it, so a non-File value throws ClassCastException.
 */
package app.greeting;

import java.io.File;

import io.reactivex.functions.Predicate;
public final class NonEmptyFileFilter implements Predicate {
    public static final NonEmptyFileFilter INSTANCE = new NonEmptyFileFilter();

    private NonEmptyFileFilter() {
    }

    @Override
    public boolean test(Object value) {
        return TarsMusicFileSelectFragment.canReadFile((File) value);
    }

}
