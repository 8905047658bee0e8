/*
 * Gson serializer that writes a Uri as a JSON string holding its toString() text.
 */
package app.util;

import android.net.Uri;

import java.lang.reflect.Type;

public class UriSerializer implements com.google.gson.JsonSerializer<Uri> {

    @Override
    public com.google.gson.JsonElement serialize(Uri src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
        return new com.google.gson.JsonPrimitive(src.toString());
    }
}
