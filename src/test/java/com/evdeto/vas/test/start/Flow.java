package com.evdeto.vas.test.start;

import android.app.Activity;
import android.app.Dialog;

import com.evdeto.vas.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Waits for the app's server calls and reads what the screen or its last dialog shows. */
final class Flow {
    private Flow() {}

    /** Lets OkHttp answers arrive and the 1.2 s splash delay pass. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static List<String> texts(Activity activity) {
        return Screens.visibleTexts(activity.getWindow().getDecorView());
    }

    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return Screens.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The app's dialogs (DialogHelper) put the negative action on button1, the positive on button2. */
    static void clickDialog(int id) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    static String str(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }
}
