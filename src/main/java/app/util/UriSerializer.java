package app.util;

import android.net.Uri;

import java.lang.reflect.Type;

/**
 * Writes a Uri as its string form; src must be non-null.
 */
public class UriSerializer implements j6.l_2<Uri> {

    @Override
    public j6.g_2 a(Uri src, Type typeOfSrc, j6.k_2 context) {
        return new j6.j_2(src.toString());
    }
}
