/*
 * Tests of the call-history detail screen, which is opened directly with one history entry passed
 * as JSON in the "history" extra. The first test rebuilds the entry from the server data seeded by
 * TarsHistoryTest. It checks the menu rows, the SMS action, and voice-mail playback, which marks
 * the entry played. The second test passes an entry without menus and expects the empty notice.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.Screens;
import com.evdeto.vas.ui.service.ralvarel.TarsTimelineDetailActivity;
import com.evdeto.vas.model.remote.dto.tars.TarsHistoryListDto;
import com.galtanor.vas.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsHistoryDetailTest {
    /**
     * Builds the detail activity with the given JSON and IS_LITE set to false, then runs its
     * lifecycle through setup() so its views exist on return.
     */
    static TarsTimelineDetailActivity open(String history) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsTimelineDetailActivity.class)
                .putExtra("history", history).putExtra("IS_LITE", false);
        return Robolectric.buildActivity(TarsTimelineDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsMenusAndPlaysVoiceMail() {
        VasServer.Member m = TarsHistoryTest.seeded();
        // as the timeline passes it: the server's entry read with dates in ms, written back with plain Gson
        TarsHistoryListDto.TarsHistoryDto dto = new GsonBuilder().registerTypeAdapter(Date.class,
                (JsonDeserializer<Date>) (j, t, c) -> new Date(j.getAsLong())).create()
                .fromJson(m.store.get("tars:history").getAsJsonArray().get(0), TarsHistoryListDto.TarsHistoryDto.class);
        // Re-serialized with default Gson settings, so the dates reach the screen in Gson's
        // default Date form rather than as milliseconds.
        String history = new Gson().toJson(dto);
        TarsTimelineDetailActivity a = open(history);
        RecyclerView list = a.findViewById(R.id.history_detail);
        // The list must be measured and laid out at a fixed 1080x1920 before its rows exist as
        // children that Screens.visibleTexts can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("Leave a message"));
        a.findViewById(R.id.sms_button).performClick();
        // The SMS button must start an sms: intent for the entry's callerId, 01055556666 in the
        // seeded data.
        assertEquals("sms:01055556666", shadowOf(a).getNextStartedActivity().getData().toString());
        a.findViewById(R.id.play_button).performClick();
        // Playing the voice mail is expected to mark the entry played on the server, turning the
        // seeded isPlayed "0" into "1".
        Tars.waitFor(() -> "1".equals(m.store.get("tars:history").getAsJsonArray().get(0).getAsJsonObject().get("isPlayed").getAsString()));
        androidx.fragment.app.DialogFragment player = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("\uc74c\uc131\uc0ac\uc11c\ud568");
        player.getDialog().onBackPressed(); // only the close button dismisses the player
        Tars.idle(50);
        // The player dialog must still be showing after the back press.
        assertTrue(player.getDialog().isShowing());
    }

    @Test
    public void entryWithoutMenusShowsEmptyNotice() {
        // This entry has no useArsMenus field at all, which is the case that should show the empty
        // notice.
        TarsTimelineDetailActivity a = open("{\"useHistoryId\":1,\"callerId\":\"01011112222\"}");
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_notice).getVisibility());
    }
}
