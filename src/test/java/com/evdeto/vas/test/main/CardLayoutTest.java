/*
 * Renders the "My services" cards on a fixed-size phone, saves screenshots of them, and drags the
 * first card by its handle with hand-made touch events, then checks the stored order both in the
 * open list and after the screen is started again. The signed-in services and the saved order are
 * set before MainActivity starts, so the list opens in that order. titles, touch and frame let one
 * main-looper frame pass before reading or after each event, so every step sees the layout the
 * previous one caused.
 */
package com.evdeto.vas.test.main;

import static com.evdeto.vas.test.main.Main.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.prefs.AccountPreferences;

/** The cards of "My services": drawn with their words, and moved by their handle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone, as Screens draws
public class CardLayoutTest {

    /** The titles of the cards on screen, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        // The frame runs first, so a scroll or drag just made is laid out before the children are
        // read.
        frame();
        List<String> titles = new ArrayList<>();
        // Only attached children are visited, so this is what is on screen now; a child without a
        // title view adds nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.service_title);
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Each event takes the current uptime as both its down time and event time, with no meta
        // state.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(e);
        // The event goes back to the pool once dispatched; the list is done with it after
        // dispatchTouchEvent returns.
        e.recycle();
        // One frame per event lets the list move the dragged card before the next move arrives.
        frame();
    }

    /** Lets a frame pass: the window lays out what changed. */
    private static void frame() {
        // 17 ms is about one frame at 60 fps; idleFor runs what the main looper has due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** main-2: the first card, dragged by its handle below the second, stays there, also when the screen opens again. */
    @Test
    public void cardMovesByItsHandle() throws Exception {
        // Eleven joined codes; their order here is the order saved below and the order the cards
        // open in.
        String[] codes = {"NA00000298", "NA00000295", "NA00000262", "NA00000282", "NA00005172", "NA00004195",
                "NA00001509", "NA00004689", "NA00004073", "NA00007017", "NA00006399"};
        loginWith(codes);
        AccountPreferences.setMyServiceOrder(new Gson().toJson(codes));
        MainActivity main = start(new Intent());
        RecyclerView list = page(main, 0).getView().findViewById(R.id.recycler_view);
        // The adapter holds one item more than there are codes.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == codes.length + 1));
        assertEquals(Arrays.asList("Lettering", "Number Plus", "Sorisam"), titles(list).subList(0, 3));
        // the cards, a screen at a time
        for (int i = 0; i < 5; i++) {
            Screens.writePng(main, new File("target/cards/my-services-" + i + ".png"));
            list.scrollBy(0, 1500);
        }
        // Scrolling back, then letting a frame pass through titles, makes child 0 the first card
        // again.
        list.scrollToPosition(0);
        titles(list);

        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.service_moving_handle);
        assertTrue(handle.getWidth() > 0 && handle.getHeight() > 0);
        // The handle's centre in list coordinates: the card's offset, plus each ancestor's offset
        // from the handle up to the card, plus half the handle's size. For example, card top 0,
        // handle parent top 24, handle top 8 and height 40 give y = 52.
        float x = first.getLeft(), y = first.getTop();
        for (View v = handle; v != first; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        x += handle.getWidth() / 2f;
        y += handle.getHeight() / 2f;
        // If each card is 300 px tall, the second ends at 600 and the first at 300, so by = 320:
        // the pointer ends 20 px past the second card's bottom.
        float by = list.getChildAt(1).getBottom() - first.getBottom() + 20; // past the second card's end
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Ten equal steps: for by = 320 the pointer moves 32, 64 and so on up to 320 below where
        // it went down.
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + by * i / 10);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + by);
        // The order is saved once the drag ends, so the test waits until the JSON begins with the
        // second code.
        assertTrue(waitUntil(() -> AccountPreferences.getMyServiceOrder().startsWith("[\"NA00000295\"")));
        List<String> moved = new ArrayList<>(Arrays.asList(codes));
        // The expected order is the first two codes swapped and the other nine unchanged.
        Collections.swap(moved, 0, 1);
        assertEquals(new Gson().toJson(moved), AccountPreferences.getMyServiceOrder());
        assertEquals(Arrays.asList("Number Plus", "Lettering", "Sorisam"), titles(list).subList(0, 3));

        main.finish();
        // A fresh screen reads the order from the preference, not from the old list.
        MainActivity again = start(new Intent());
        RecyclerView list2 = page(again, 0).getView().findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> list2.getAdapter().getItemCount() == codes.length + 1));
        assertEquals(Arrays.asList("Number Plus", "Lettering", "Sorisam"), titles(list2).subList(0, 3));
        // and the services not joined yet
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the pager settle on page 1 before it is drawn.
        idle();
        Screens.writePng(again, new File("target/cards/all-services.png"));
    }
}
