package app.greeting;

import java.io.File;

import n9.g_2;

/**
 * Stateless shared predicate; each value must be a File and is tested by canReadFile.
 */
public final class NonEmptyFileFilter implements g_2 {
    public static final NonEmptyFileFilter INSTANCE = new NonEmptyFileFilter();

    private NonEmptyFileFilter() {
    }

    @Override
    public boolean a(Object value) {
        return TarsMusicFileSelectFragment.canReadFile((File) value);
    }

}
