/*
 * Gson deserializer that builds an Android Uri by passing the JSON value's string form to
 * Uri.parse; numeric primitives are converted to text first.
 */
package com.evdeto.vas.util;

import android.net.Uri;

import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class UriTypeAdapter implements JsonDeserializer<Uri> {
    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return Uri.parse(json.getAsString());
    }
}
