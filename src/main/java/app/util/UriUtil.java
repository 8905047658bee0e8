package app.util;

import android.net.Uri;

/**
 * Uri helpers.
 */
public class UriUtil {

    /**
     * Drops the query (such as the "title" and "canonical" parameters of a settings ringtone uri),
     * so the uri matches the plain media uris of RingtoneManager. Null stays null.
     */
    public static Uri normalize(Uri uri) {
        if (uri == null) {
            return null;
        }
        return uri.buildUpon().clearQuery().build();
    }
}
