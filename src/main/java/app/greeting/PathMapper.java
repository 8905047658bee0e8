/*
 * Stateless singleton mapping function that turns a path string into the result of
 * TarsMusicFileSelectFragment.listFilesStatic.
 */
package app.greeting;

import io.reactivex.functions.Function;
public final class PathMapper implements Function {
    public static final PathMapper instance = new PathMapper();

    private PathMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return TarsMusicFileSelectFragment.listFilesStatic((String) value);
    }
}
