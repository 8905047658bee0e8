package com.evdeto.vas.test.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.Screens;
import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.intro.IntroActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import vasserver.VasServer;

/** Shared steps of the main-screen tests (fromIntro also serves the service and TARS tests). */
public final class Main {
    private Main() {}

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's network answers arrive until the condition holds (at most 30 s). */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Signs the member in with exactly these services joined. */
    static void loginWith(String... codes) {
        List<String> joined = TestAccount.login().joined;
        joined.clear();
        for (String code : codes) joined.add(code);
    }

    /**
     * The way a signed-in member comes in: IntroActivity (terms agreed earlier) starts the main
     * screen, which is then built from the intent it started.
     */
    public static MainActivity fromIntro(VasServer.Member member) {
        return start(introStartsMain(member));
    }

    /** The intent with which IntroActivity starts the main screen for the signed-in member. */
    static Intent introStartsMain(VasServer.Member member) {
        member.agreements.put("TTC01", "ATC01");
        member.agreements.put("TTC02", "ATC01");
        Robolectric.buildActivity(IntroActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 400 && app.peekNextStartedActivity() == null; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment page(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Draws the window for a while: animations that advance on draw (the drawer) then settle. */
    static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
    }

    static List<String> texts(View view) {
        return Screens.visibleTexts(view);
    }

    static List<String> texts(Fragment fragment) {
        return Screens.visibleTexts(fragment.getView());
    }
}
