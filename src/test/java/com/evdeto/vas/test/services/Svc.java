/*
 * Static helpers for Robolectric tests against a VasServer. until idles the main looper and polls
 * a condition for up to 30 seconds, and join and confirm build their waits on it. join records the
 * service in the member's joined list, asks the app's ServiceManager to refresh, and waits until
 * its service map shows the entry as joined. list and obj read a member's JSON store, and only
 * list creates missing entries; recycler lays a view out before it looks up a RecyclerView by id.
 */
package com.evdeto.vas.test.services;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import vasserver.VasServer;

/** Waiting for the server's answers and reading the member's stored lists. */
final class Svc {
    private Svc() {}

    /**
     * Each round idles the main looper, checks the condition and then sleeps 50 ms, until 30,000
     * ms have passed. One last idle and check after the deadline gives the result, so false means
     * the condition never held.
     */
    static boolean until(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Joins the member to a service on the server and waits until the app's service map shows it. */
    static void join(VasServer.Member m, String naCode) {
        // The contains check keeps a repeated join from adding the same code twice.
        if (!m.joined.contains(naCode)) m.joined.add(naCode);
        com.evdeto.vas.ServiceManager sm = ((com.evdeto.vas.MainApplication)
                org.robolectric.RuntimeEnvironment.getApplication()).getServiceManager();
        sm.refreshServiceInfo();
        until(() -> sm.getServiceMap().getValue() != null && sm.getServiceMap().getValue().get(naCode) != null
                && !sm.getServiceMap().getValue().get(naCode).isNotJoined());
    }

    static JsonArray list(VasServer.Member m, String key) {
        JsonElement e = m.store.get(key);
        // A missing key gets an empty array, which is stored before it is returned, so items added
        // to the result land in the member's store; obj below creates nothing and returns null
        // instead.
        if (e == null) { e = new JsonArray(); m.store.put(key, e); }
        return e.getAsJsonArray();
    }

    static JsonObject obj(VasServer.Member m, String key) {
        JsonElement e = m.store.get(key);
        return e == null ? null : e.getAsJsonObject();
    }

    static JsonObject safeNumber(String pn, int index, boolean changeable) {
        JsonObject o = new JsonObject();
        o.addProperty("pn", pn);
        o.addProperty("pnIndex", index);
        o.addProperty("labelIndex", 0);
        o.addProperty("changeable", changeable);
        return o;
    }

    /** Lays a view tree out at phone size so RecyclerViews bind their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static RecyclerView recycler(View root, int id) {
        layout(root);
        return root.findViewById(id);
    }

    /** Taps the positive button of the app's two-button dialog (button2 of dialog_fragment_alert). */
    static void confirm() {
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.galtanor.vas.R.id.button2).performClick();
        // An until whose condition is already true still idles the looper once, which runs the
        // work the click posted.
        until(() -> true);
    }
}
