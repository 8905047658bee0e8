package com.evdeto.vas.util;

import android.net.Uri;

import com.google.gson.JsonParseException;

import j6.g_2;
import j6.f_2;

import java.lang.reflect.Type;

public class UriTypeAdapter implements com.google.gson.e_2<Uri> {
    @Override
    public Uri b(g_2 json, Type typeOfT, f_2 context) throws JsonParseException {
        // Uri.parse does not validate, so malformed text becomes a Uri rather than an error.
        return Uri.parse(json.q());
    }
}
