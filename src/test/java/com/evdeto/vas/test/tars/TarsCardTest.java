/*
 * Checks the TARS card on the My services page. The member is seeded with auto-response off and
 * two history entries, the main screen is reached from the intro, and the test waits until the
 * card shows an unread count of 1. It then checks that the call button and the card body each
 * start a TARS screen with the same service code. Last, the switch must turn auto-response on in
 * the server store while keeping the notify term code.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.test.services.HomeCardTest;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vasserver.VasServer;

/** tars-17: the TARS card on My services (reached from the intro) shows on/off and the unread count; call, setting and switch route to the service. */
@RunWith(RobolectricTestRunner.class)
public class TarsCardTest {
    /**
     * Climbs from the switch up the parent chain to the view whose parent is the RecyclerView,
     * which is the card's whole row.
     */
    static View card(Fragment my) {
        View card = my.getView().findViewById(R.id.tars_switch);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        return card;
    }

    @Test
    public void cardShowsStateAndRoutesItsButtons() {
        VasServer.Member m = TarsSettingsTest.seeded();
        m.store.put("tars:user", JsonParser.parseString("{\"isAutoresponseActive\":false,\"isNotifyMmsActive\":true,\"notifyMmsTermCode\":\"NMTC02\"}"));
        // Only the first entry has isPlayed "0", so the card's unread count is expected to be 1.
        m.store.put("tars:history", JsonParser.parseString("[{\"useHistoryId\":\"1\",\"callerId\":\"01099998888\",\"isPlayed\":\"0\"},"
                + "{\"useHistoryId\":\"2\",\"callerId\":\"01099998888\",\"isPlayed\":\"1\"}]"));
        MainActivity main = Main.fromIntro(m);
        Fragment my = HomeCardTest.page(main);
        Tars.waitFor(() -> my.getView().findViewById(R.id.tars_switch) != null
                && "1".equals(((TextView) card(my).findViewById(R.id.tars_received)).getText().toString()));
        assertFalse(((CompoundButton) card(my).findViewById(R.id.tars_switch)).isChecked());

        card(my).findViewById(R.id.tars_call).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TarsTimelineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00005172", next.getStringExtra("KEY_NA_CODE"));
        // Each getNextStartedActivity call takes the next queued intent, so this one is the card
        // body's start, not the call button's.
        card(my).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(TarsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NA00005172", next.getStringExtra("naCode"));

        // The switch starts off, so one click must store isAutoresponseActive true on the server.
        // The card's switch is expected to show checked only after that.
        card(my).findViewById(R.id.tars_switch).performClick();
        Tars.waitFor(() -> Tars.stored(m, "tars:user").contains("\"isAutoresponseActive\":true"));
        assertTrue(Tars.stored(m, "tars:user"), Tars.stored(m, "tars:user").contains("\"notifyMmsTermCode\":\"NMTC02\""));
        Tars.waitFor(() -> ((CompoundButton) card(my).findViewById(R.id.tars_switch)).isChecked());
    }
}
