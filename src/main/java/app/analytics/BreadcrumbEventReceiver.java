package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbEventReceiver implements a5.b_2, b5.b_2 {
    private b5.a_2 breadcrumbSink;

    /**
     * Builds {"name": name, "parameters": {...}}. JSONObject.put throws JSONException on values it
     * rejects, such as NaN or infinite doubles.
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
    public void a(b5.a_2 sink) {
        // Events seen before this registration are dropped, not queued.
        this.breadcrumbSink = sink;
        z4.b_2.f().b("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void l(String s, Bundle bundle) {
        if (breadcrumbSink != null) {
            try {
                String eventJson = toEventJson(s, bundle);
                breadcrumbSink.a("$A$:" + eventJson);
            } catch (JSONException ignored) {
                z4.b_2.f().i("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
