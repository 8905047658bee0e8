/*
 * Tests of the TARS call-history timeline, using a member joined to NA00005172. seeded() stores
 * one history entry in the fake server, and TarsHistoryDetailTest reuses it. One test checks that
 * the entry is listed with its formatted caller number and that tapping it starts the detail
 * screen with the entry as JSON. The other removes the history and expects the empty notice with
 * no list items.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineActivity;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineDetailActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsHistoryTest {
    /**
     * Joins the member and stores one entry: caller 01055556666, a mail, isPlayed "0" and one used
     * menu, "Leave a message".
     */
    static VasServer.Member seeded() {
        VasServer.Member m = Tars.join("NA00005172");
        m.store.put("tars:history", JsonParser.parseString("[{\"mdn\":\"" + m.mdn + "\",\"useHistoryId\":31,\"callerId\":\"01055556666\",\"callTime\":12,"
                + "\"mailId\":4,\"isPlayed\":\"0\",\"createDate\":1700000000000,\"useArsMenus\":[{\"menuOrder\":2,\"menuName\":\"Leave a message\","
                + "\"menuTypeCd\":\"AMTC03\",\"useMenuDate\":1700000005000}]}]"));
        return m;
    }

    static TarsTimelineActivity open() {
        // The KEY_NA_CODE extra tells the timeline which product's history to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsTimelineActivity.class).putExtra("KEY_NA_CODE", "NA00005172");
        return Robolectric.buildActivity(TarsTimelineActivity.class, intent).setup().get();
    }

    @Test
    public void showsHistoryAndOpensEntry() {
        seeded();
        TarsTimelineActivity a = open();
        RecyclerView list = a.findViewById(R.id.tars_timeline);
        // With the single seeded entry, the adapter is expected to reach two items once the server
        // has answered.
        Tars.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.empty_notice).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The caller number 01055556666 must be shown with dashes as 010-5555-6666.
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).toString().contains("010-5555-6666"));
        // Child 1 is the tapped row. The started intent must target the detail screen and carry
        // the entry's JSON, including its menu name.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TarsTimelineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("history").contains("Leave a message"));
    }

    @Test
    public void noHistoryShowsEmptyNotice() {
        // With the history key removed, the server has nothing to return for this member.
        Tars.join("NA00005172").store.remove("tars:history");
        TarsTimelineActivity a = open();
        Tars.waitFor(() -> a.findViewById(R.id.empty_notice).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.tars_timeline)).getAdapter().getItemCount());
    }
}
