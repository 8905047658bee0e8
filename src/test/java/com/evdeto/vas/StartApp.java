package com.evdeto.vas;

import android.app.Activity;

import com.apps.ExitGuard;
import com.apps.N23;
import com.apps.N23Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import vasserver.VasServer;

/**
 * The README's start command (not part of the test run): starts the replacement server, runs the
 * launcher under Robolectric, follows the app as far as it goes and writes each screen's visible
 * text and PNG to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File dir = new File("target/start");
    private final StringBuilder report = new StringBuilder();

    @Test
    public void start() throws Exception {
        VasServer server = new VasServer(Paths.get("stubs/server/catalog.json"));
        int port = server.start(0);
        report.append("replacement server on 127.0.0.1:").append(port).append('\n');
        try {
            N23Test.putLauncherOnTop();
            ActivityController<N23> launcher = Robolectric.buildActivity(N23.class);
            ExitGuard.run(launcher::setup);
            show("1-launcher", launcher.get());
            report.append(ExitGuard.exited
                    ? "N23: the protection stand-in refused the check, so N23 ended the app here.\n"
                    : "N23: still open.\n");
        } finally {
            server.stop();
            Files.write(new File(dir, "screens.txt").toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println(report);
        }
    }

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
