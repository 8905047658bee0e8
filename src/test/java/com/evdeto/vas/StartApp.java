/*
 * The test is a walkthrough rather than a check. start stops the server and writes screens.txt in
 * its finally block even when a step throws. tryTheApp drives IntroActivity through the permission
 * and terms screens, then replays the activities it started. settle and then show follow each
 * step, so every screenshot comes after the queued work has run.
 */
package com.evdeto.vas;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evdeto.vas.ui.intro.IntroActivity;
import com.galtanor.vas.R;

import com.apps.ExitGuard;
import com.apps.N23;
import com.apps.N23Test;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import vasserver.VasServer;

/**
 * The README's start command (not part of the test run): starts the replacement server, runs the
 * launcher under Robolectric, follows the app as far as it goes and writes each screen's visible
 * text and PNG to target/start/. After N23 refuses, it starts IntroActivity (what a person trying
 * the app would see behind the protection screen) and follows the started activities to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * This directory is relative to the working directory. Screens.writePng creates it when the
     * first PNG is written.
     */
    private final File dir = new File("target/start");
    private final StringBuilder report = new StringBuilder();

    @Test
    public void start() throws Exception {
        VasServer server = new VasServer(Paths.get("stubs/server/catalog.json"));
        // Without vas.serverUrl, the default URL carries port 0. The port actually used is the one
        // start returns, and that is what the report records.
        int port = server.start(URI.create(System.getProperty("vas.serverUrl", "http://127.0.0.1:0/")).getPort());
        report.append("replacement server on 127.0.0.1:").append(port).append('\n');
        try {
            N23Test.putLauncherOnTop();
            ActivityController<N23> launcher = Robolectric.buildActivity(N23.class);
            // An exit during launcher setup is caught, so the walk goes on. ExitGuard.exited
            // chooses which of the two report lines follows.
            ExitGuard.run(launcher::setup);
            show("1-launcher", launcher.get());
            report.append(ExitGuard.exited
                    ? "N23: the protection stand-in refused the check, so N23 ended the app here.\n"
                    : "N23: still open.\n");
            tryTheApp();
        } finally {
            server.stop();
            // This runs in finally, after the server stops, so a walk that fails partway still
            // leaves its report on disk and on the console.
            Files.write(new File(dir, "screens.txt").toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println(report);
        }
    }

    /** A first start on a phone with a SIM: permissions, terms, then the main screen. */
    private void tryTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Fakes a phone with a SIM: a line number and a ready SIM state.
        shadowOf(tm).setLine1Number("01012345678");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        // Drops intents queued earlier, so the loop below replays only what the intro flow starts.
        shadowOf(app).clearNextStartedActivities();
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        settle();
        show("2-permissions", intro);
        intro.findViewById(R.id.btn_right).performClick();
        // Robolectric shows no permission dialog. The test therefore grants the requested
        // permissions on the shadow and calls onRequestPermissionsResult itself, with every result
        // set to granted.
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle();
        show("3-terms", intro);
        intro.findViewById(R.id.terms_all_agree_container).performClick();
        intro.findViewById(R.id.btn_agree).performClick();
        settle();
        int n = 4;
        // At most four started activities are followed, numbered 4 to 7. A chain of screens that
        // keeps starting others stops there. Each screen is built from its own intent, so its
        // extras carry over.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null && n < 8; n++) {
            // An intent without a component is only reported. The continue still runs n++, so it
            // uses up a screen number.
            if (next.getComponent() == null) {
                report.append("(an intent outside the app: ").append(next).append(")\n");
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            settle();
            show(n + "-" + type.getSimpleName(), screen);
        }
    }

    /** Lets the replacement server's answers and the splash delay arrive. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms give about 2 s of real time for server answers from other threads,
        // with the main looper idled each round. Afterwards, 2 s of looper time releases delayed
        // messages.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Writes the PNG first, then a line naming the activity class and file, then each visible text
     * indented by two spaces.
     */
    private void show(String name, Activity activity) throws Exception {
        File png = new File(dir, name + ".png");
        Screens.writePng(activity, png);
        report.append("== ").append(name).append(": ").append(activity.getClass().getName())
                .append(" (").append(png.getPath()).append(")\n");
        for (String text : Screens.visibleTexts(activity.getWindow().getDecorView())) {
            report.append("  ").append(text).append('\n');
        }
    }
}
