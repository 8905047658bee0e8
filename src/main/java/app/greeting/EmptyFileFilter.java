package app.greeting;

import java.io.File;

import n9.g_2;

/**
 * Stateless, so one shared INSTANCE serves all uses. Each value must be a File and is tested by
 * isPlayableFileStatic.
 */
public final class EmptyFileFilter implements g_2 {
    public static final EmptyFileFilter INSTANCE = new EmptyFileFilter();

    private EmptyFileFilter() {
    }

    @Override
    public boolean a(Object value) {
        return TarsMusicFileSelectFragment.isPlayableFileStatic((File) value);
    }

}
