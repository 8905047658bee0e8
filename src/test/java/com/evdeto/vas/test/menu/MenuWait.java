package com.evdeto.vas.test.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Waits for answers from the replacement server, and reads the dialog on top. */
final class MenuWait {
    private MenuWait() {}

    static boolean until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(40); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** As until, letting the app's delayed steps (a refresh 3 s after a join or a cancel) come due. */
    static boolean later(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(40); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        return condition.getAsBoolean();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Whether a card on the main screen's "My services" page (page 0, the joined services) shows the name. */
    static boolean onMyServices(MainActivity main, String name) {
        return shows(myPage(main), name);
    }

    static View myPage(MainActivity main) {
        ViewPager pager = main.findViewById(com.galtanor.vas.R.id.viewpager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    static String message() {
        return ((android.widget.TextView) dialog().findViewById(com.galtanor.vas.R.id.message)).getText().toString();
    }

    static boolean shows(View root, String text) {
        for (String t : Screens.visibleTexts(root)) if (t.contains(text)) return true;
        return false;
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Presses the app's dialog button: R.id.button2 yes, button1 no, button3 the single button. */
    static void press(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
