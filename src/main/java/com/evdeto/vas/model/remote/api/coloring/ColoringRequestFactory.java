/*
 * Static builders for coloring calls; each returns a new call object, and that object's doRequest
 * issues the request.
 */
package com.evdeto.vas.model.remote.api.coloring;

public class ColoringRequestFactory {
    public static ColoringConfigCall createColoringConfig() {
        return new ColoringConfigCall();
    }

    public static PreListenUrlCall createPreListenUrl(String songIndex) {
        return new PreListenUrlCall(songIndex);
    }
}
