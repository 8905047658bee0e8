package com.evdeto.vas.test.main;

import static com.evdeto.vas.test.main.Main.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.AccountPreferences;

/** The cards of "My services": drawn with their words, and moved by their handle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardLayoutTest {

    /** Lays the list out at phone width and returns its cards' titles, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.service_title);
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /** main-2: the first card, dragged by its handle below the second, stays there, also when the screen opens again. */
    @Test
    public void cardMovesByItsHandle() throws Exception {
        loginWith("NA00000298", "NA00000295", "NA00000262");
        AccountPreferences.setMyServiceOrder("[\"NA00000298\",\"NA00000295\",\"NA00000262\"]");
        MainActivity main = start(new Intent());
        RecyclerView list = page(main, 0).getView().findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> titles(list).size() == 3));
        assertEquals(Arrays.asList("Lettering", "Number Plus", "Sorisam"), titles(list));
        Screens.writePng(main, new File("target/cards/my-services.png"));

        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.service_moving_handle);
        assertTrue(handle.getWidth() > 0 && handle.getHeight() > 0);
        float x = first.getLeft(), y = first.getTop();
        for (View v = handle; v != first; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        x += handle.getWidth() / 2f;
        y += handle.getHeight() / 2f;
        float by = list.getChildAt(1).getHeight() + 20;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + by * i / 10);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + by);
        assertTrue(waitUntil(() -> AccountPreferences.getMyServiceOrder().startsWith("[\"NA00000295\"")));
        assertEquals("[\"NA00000295\",\"NA00000298\",\"NA00000262\"]", AccountPreferences.getMyServiceOrder());
        assertEquals(Arrays.asList("Number Plus", "Lettering", "Sorisam"), titles(list));

        main.finish();
        MainActivity again = start(new Intent());
        RecyclerView list2 = page(again, 0).getView().findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> titles(list2).size() == 3));
        assertEquals(Arrays.asList("Number Plus", "Lettering", "Sorisam"), titles(list2));
    }
}
