package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.Screens;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import com.google.gson.JsonElement;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** Shared steps of the TARS tests: a member who joined a service, and waiting for the screen. */
final class Tars {
    private Tars() {}

    /** Signs in, joins the service on the server and lets the app load its service map. */
    static VasServer.Member join(String naCode) {
        VasServer.Member m = TestAccount.login();
        // Robolectric's player takes any file the app hands it as 2 s of audio
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        if (!m.joined.contains(naCode)) m.joined.add(naCode);
        AccountPreferences.setWillUpdateServices(true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getServiceManager().refreshServiceInfo();
        waitFor(() -> app.getServiceManager().getServiceMap().getValue() != null
                && app.getServiceManager().getServiceMap().getValue().containsKey(naCode));
        return m;
    }

    /** Polls the condition (idling the main looper) for up to 30 s: no fixed sleeps, so CPU load only slows it. */
    static void waitFor(BooleanSupplier cond) {
        for (long end = System.currentTimeMillis() + 30_000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) idle(50);
        assertTrue("condition not met in time", cond.getAsBoolean());
    }

    static void idle(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's delayed work (a re-shown screen's first layout and its spinner's selection). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    static String stored(VasServer.Member m, String key) {
        for (int i = 0; ; i++) try { // a server thread may change the JSON while it is written out: read again
            JsonElement e = m.store.get(key);
            return e == null ? "" : e.toString();
        } catch (java.util.ConcurrentModificationException e) { if (i > 50) throw e; idle(20); }
    }

    /** The TARS settings screen of TarsSettingsTest.seeded(), loaded. */
    static TarsActivity settings() {
        TarsActivity a = TarsSettingsTest.open();
        waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Hello, I am busy."));
        TarsMainViewModel vm = vm(a);
        waitFor(() -> vm.dialList.getValue() != null && vm.schedule.getValue() != null && vm.target.getValue() != null && vm.useMms.getValue() != null);
        idle(50);
        return a;
    }

    static TarsMainViewModel vm(TarsActivity a) {
        return ViewModelProviders.of(a, ViewModelProvider.AndroidViewModelFactory.getInstance(a.getApplication())).get(TarsMainViewModel.class);
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for a list row showing text and returns the row. */
    static View row(android.app.Activity a, String text) {
        waitFor(() -> withText(a.getWindow().getDecorView(), text) != null);
        return (View) withText(a.getWindow().getDecorView(), text).getParent();
    }
}
