/*
 * Robolectric test that builds the N23 activity over a faked running-task list and expects its
 * setup to end in System.exit, which ExitGuard catches. The test then expects an image with a
 * drawable to remain on screen. StartApp reuses putLauncherOnTop.
 */
package com.apps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class N23Test {
    /** The launcher's own task is on top, as on a device. */
    public static void putLauncherOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        // The ActivityManager shadow then reports only this one task, and its top activity is N23.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, N23.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void launcherShowsItsSplashAndTheProtectionStandInRefusesIt() {
        putLauncherOnTop();
        ActivityController<N23> controller = Robolectric.buildActivity(N23.class);
        // setup runs create, start and resume. An exit inside them becomes a SecurityException
        // that ExitGuard swallows, so the activity is left partly set up but can still be
        // inspected.
        ExitGuard.run(controller::setup);
        assertTrue(ExitGuard.exited);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The image must be the first child of the content frame's first child. If that layout
        // changes, this cast or lookup fails.
        ImageView splash = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertNotNull(splash.getDrawable());
    }
}
