/*
 * Turns analytics events into breadcrumb strings for a crash-reporting breadcrumb handler. A
 * handler must first be registered through registerBreadcrumbHandler. After that, each onEvent
 * call serializes the event name and its bundle to JSON with toEventJson and passes the prefixed
 * string to the handler.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbEventReceiver implements AnalyticsEventReceiver, BreadcrumbSource {
    /**
     * Null until registerBreadcrumbHandler runs; until then onEvent drops every event without
     * serializing it.
     */
    private BreadcrumbHandler breadcrumbSink;

    /**
     * Produces an object shaped like {"name": ..., "parameters": {...}}. Each bundle key is copied
     * with its value as-is, so a bundle {value: 5} for event "purchase" gives parameters {"value":
     * 5}.
     */
    private static String toEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }

        json.put("name", name);
        json.put("parameters", params);

        return json.toString();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler sink) {
        this.breadcrumbSink = sink;
        Logger.getLogger().d("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onEvent(String s, Bundle bundle) {
        if (breadcrumbSink != null) {
            try {
                String eventJson = toEventJson(s, bundle);
                // The handler receives the JSON with "$A$:" in front, e.g.
                // "$A$:{"name":"purchase",...}".
                breadcrumbSink.handleBreadcrumb("$A$:" + eventJson);
            } catch (JSONException ignored) {
                // A serialization failure is only logged as a warning, so that event is lost and
                // the exception does not propagate.
                Logger.getLogger().w("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
