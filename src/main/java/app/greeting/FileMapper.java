/*
 * RxJava mapping function that casts each emitted value to File and turns it into a list entry
 * through TarsMusicFileSelectFragment.createFileItemStatic for the bound fragment.
 */
package app.greeting;

import java.io.File;

import io.reactivex.functions.Function;
public final class FileMapper implements Function {
    public final TarsMusicFileSelectFragment presenter;

    public FileMapper(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object value) {
        return TarsMusicFileSelectFragment.createFileItemStatic(presenter, (File) value);
    }
}
