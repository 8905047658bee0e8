/*
 * Stateless singleton predicate that casts each value to File and keeps it when
 * isPlayableFileStatic accepts it, so a non-File value throws ClassCastException.
 */
package app.greeting;

import java.io.File;

import io.reactivex.functions.Predicate;
public final class EmptyFileFilter implements Predicate {
    public static final EmptyFileFilter INSTANCE = new EmptyFileFilter();

    private EmptyFileFilter() {
    }

    @Override
    public boolean test(Object value) {
        return TarsMusicFileSelectFragment.isPlayableFileStatic((File) value);
    }

}
