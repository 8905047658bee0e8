package app.greeting;

import java.io.File;

import n9.f_2;

/**
 * Each value must be a File; the item built by createFileItemStatic becomes the result.
 */
public final class FileMapper implements f_2 {
    public final TarsMusicFileSelectFragment presenter;

    public FileMapper(TarsMusicFileSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object d(Object value) {
        return TarsMusicFileSelectFragment.createFileItemStatic(presenter, (File) value);
    }
}
