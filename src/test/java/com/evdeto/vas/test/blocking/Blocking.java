package com.evdeto.vas.test.blocking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ServiceManager;
import com.evdeto.vas.Screens;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.test.server.ApiCallsTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** Shared steps of the blocking tests: a signed-in member joined to a service, waiting, reading. */
final class Blocking {
    static VasServer.Member member;

    private Blocking() {}

    /** Signs in with nothing joined, joins the service on the server through the app's join call and waits until the app's service map shows it. */
    static VasServer.Member join(String naCode) {
        member = TestAccount.login();
        member.store.keySet().removeAll(java.util.Arrays.asList("callblock", "callblockHistory", "callblockAlarm", "bw", "bwNumbers", "bwHistory:BWLTC00",
                "bwHistory:BWLTC01", "bwAlarm", "bwMsg", "pcaspini", "autoconnection", "callforward", "spamNumbers", "spamHistory", "calls:NA00004343"));
        member.joined.clear();
        if (!"TC200".equals(ApiCallsTest.run(MemberRequestFactory.createSubscribe(naCode, null)).code)) throw new AssertionError("join " + naCode);
        AccountPreferences.setWillUpdateServices(true);
        ServiceManager services = ((MainApplication) RuntimeEnvironment.getApplication()).getServiceManager();
        services.refreshServiceInfo();
        if (!waitFor(() -> services.getServiceMap().getValue() != null && services.getServiceMap().getValue().containsKey(naCode)
                && services.getServiceMap().getValue().get(naCode).isJoined())) throw new AssertionError("not shown as joined: " + naCode);
        return member;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Laid out before it resumes: on a device the first frame comes long before a server answer.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).create().start().postCreate(null);
        idle();
        c.visible();
        idle();
        c.resume().postResume();
        idle();
        controllers.put(c.get(), c);
        return c.get();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    /** Comes back to a screen another one covered: it pauses and resumes, as on a device. */
    static void back(Activity a) {
        controllers.get(a).pause().resume();
        idle();
    }

    /**
     * The phone network's side of a call the app placed: a feature code (*71 forwarding, *72 auto
     * connection) followed by a number sets that number in the member's config on the server; the
     * cancel number clears it.
     */
    static void network(Intent call, String config) {
        if (!Intent.ACTION_CALL.equals(call.getAction())) throw new AssertionError(call);
        String tel = call.getData().getSchemeSpecificPart();
        JsonObject o = member.store.get(config).getAsJsonObject();
        if (tel.equals(str(com.galtanor.vas.R.string.service_auto_connection_call_number))) o.remove("mdn");
        else if (tel.startsWith(config.equals("callforward") ? "*71" : "*72")) o.addProperty("mdn", tel.substring(3));
        else throw new AssertionError(tel);
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static Intent service(Class<?> cls, String naCode) {
        return intent(cls).putExtra("naCode", naCode);
    }

    /** Runs the main looper, letting layout frames (ViewPager pages) happen as on a device. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        idle();
        return condition.getAsBoolean();
    }

    static boolean shows(Activity a, String text) {
        return Screens.visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    static String texts(Activity a) {
        return Screens.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    /** Taps row {@code pos} of the nth list with id {@code listId}, then the view {@code buttonId} in the row that opens. */
    static void tapRowButton(Activity a, int listId, int nth, int pos, int buttonId) {
        androidx.recyclerview.widget.RecyclerView rv = null;
        for (View v : all(a.getWindow().getDecorView())) if (v.getId() == listId && nth-- == 0) rv = (androidx.recyclerview.widget.RecyclerView) v;
        final androidx.recyclerview.widget.RecyclerView list = rv;
        if (pos >= 0) { // pos < 0: the row is open already
            waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
            rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
            idle();
        }
        for (View v : all(rv)) if (v.getId() == buttonId) { v.performClick(); break; }
        idle();
    }

    static java.util.List<View> all(View v) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static JsonArray list(String name) {
        return member.store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    /** Puts a row into one of the member's stored lists. */
    static void put(String name, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        list(name).add(o);
    }

    static String str(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    static View view(Activity a, int id) {
        return a.findViewById(id);
    }
}
