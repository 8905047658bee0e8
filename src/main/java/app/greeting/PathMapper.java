package app.greeting;

import n9.f_2;

/**
 * Stateless shared mapper; each value must be a String for listFilesStatic.
 */
public final class PathMapper implements f_2 {
    public static final PathMapper instance = new PathMapper();

    private PathMapper() {
    }

    @Override
    public final Object d(Object value) {
        return TarsMusicFileSelectFragment.listFilesStatic((String) value);
    }
}
