/*
 * Robolectric tests that drive the TARS settings screen's schedule editor by clicking its views,
 * then read what reached the member's store under tars:schedule:7. Each test starts from
 * TarsSettingsTest.seeded(), may plant a schedule document of its own, and opens the screen with
 * Tars.settings(). Every click waits first on a view condition given to Tars.waitFor, so it acts
 * only once that view or state is there. The key's 7 is the arsId that the seeded ARS record
 * carries.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.google.gson.JsonParser;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsScheduleTest {
    @Test
    public void addsWeekdayScheduleAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        // Turning always-on off is what the test expects to enable schedule_add_more, so it waits
        // for that before adding.
        a.findViewById(R.id.always_on_switch).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.schedule_add_more).isEnabled());
        a.findViewById(R.id.schedule_add_more).performClick();
        // The editor is open once its weekday buttons exist; btn_change is its confirm button and
        // is gone again when the editor closes.
        Tars.waitFor(() -> a.findViewById(R.id.day_of_week_mon) != null);
        a.findViewById(R.id.day_of_week_mon).performClick();
        a.findViewById(R.id.btn_change).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.btn_change) == null);
        Tars.settle();
        a.findViewById(R.id.save_button).performClick();
        // The save is awaited through the store, not the screen; the test expects the new schedule
        // to have start 0800 and end 1800 although it never sets a time.
        Tars.waitFor(() -> Tars.stored(m, "tars:schedule:7").contains("\"startTime\":\"0800\""));
        String schedule = Tars.stored(m, "tars:schedule:7");
        // The repeatDays regex accepts any run of 0s and 1s with at least one 1, so it proves a
        // day was stored without pinning Monday's position.
        assertTrue(schedule, schedule.contains("\"isUseAlwaysActive\":false") && schedule.contains("\"endTime\":\"1800\"")
                && schedule.matches(".*\"repeatDays\":\"[01]*1[01]*\".*"));
    }

    @Test
    public void editsOneScheduleDeletesAnotherAndSaves() {
        VasServer.Member m = TarsSettingsTest.seeded();
        // Two schedules for arsId 7: s1 has the day in position 1 of its seven-character mask and
        // runs 0900 to 1700, and s2 has position 5.
        m.store.put("tars:schedule:7", JsonParser.parseString("{\"arsId\":\"7\",\"isUseAlwaysActive\":false,\"schedules\":["
                + "{\"scheduleId\":31,\"scheduleName\":\"s1\",\"scheduleCode\":\"STC00\",\"repeatDays\":\"0100000\",\"startTime\":\"0900\",\"endTime\":\"1700\"},"
                + "{\"scheduleId\":32,\"scheduleName\":\"s2\",\"scheduleCode\":\"STC00\",\"repeatDays\":\"0000010\",\"startTime\":\"1000\",\"endTime\":\"1200\"}]}"));
        TarsActivity a = Tars.settings();
        RecyclerView rows = a.findViewById(R.id.schedule_recycler_view);
        // getChildAt indexes the laid-out row views, so the test waits until both rows exist.
        Tars.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.day_of_week_fri) != null);
        // Tapping Friday adds a day to s1: the final assertion expects 0100000 to become 0100010,
        // which puts Friday at position 5 of the mask.
        a.findViewById(R.id.day_of_week_fri).performClick();
        a.findViewById(R.id.btn_change).performClick();
        // The editor closing with both rows still listed marks the edit as applied; only then is
        // the second row opened.
        Tars.waitFor(() -> a.findViewById(R.id.btn_change) == null && rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Tars.waitFor(() -> a.findViewById(R.id.btn_change) != null);
        // Delete is a menu item of the editor, clicked through Robolectric's activity shadow
        // rather than through a view.
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        Tars.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the app's dialogs: button2 confirms
        // The save is clicked only once the editor has closed and the save button is enabled.
        Tars.waitFor(() -> a.findViewById(R.id.btn_change) == null && a.findViewById(R.id.save_button).isEnabled());
        Tars.settle();
        a.findViewById(R.id.save_button).performClick();
        // The activity finishing marks a completed save, so the store is read only after it.
        Tars.waitFor(a::isFinishing);
        String schedule = Tars.stored(m, "tars:schedule:7");
        // s1 must carry its edited mask and s2 must be gone, so both the edit and the delete have
        // to reach the store.
        assertTrue(schedule, schedule.contains("\"scheduleName\":\"s1\"") && schedule.contains("\"repeatDays\":\"0100010\"")
                && !schedule.contains("\"scheduleName\":\"s2\""));
    }

    @Test
    public void refusesBadTimesAndNeedsAWeekday() {
        VasServer.Member m = TarsSettingsTest.seeded();
        // Both schedules start later than they end (1300 to 0900 and 1000 to 0900), yet the test
        // expects a different toast for each row, listed in errors in row order.
        m.store.put("tars:schedule:7", JsonParser.parseString("{\"arsId\":\"7\",\"isUseAlwaysActive\":false,\"schedules\":["
                + "{\"scheduleId\":31,\"scheduleName\":\"s1\",\"scheduleCode\":\"STC00\",\"repeatDays\":\"0100000\",\"startTime\":\"1300\",\"endTime\":\"0900\"},"
                + "{\"scheduleId\":32,\"scheduleName\":\"s2\",\"scheduleCode\":\"STC00\",\"repeatDays\":\"0100000\",\"startTime\":\"1000\",\"endTime\":\"0900\"}]}"));
        TarsActivity a = Tars.settings();
        RecyclerView rows = a.findViewById(R.id.schedule_recycler_view);
        Tars.waitFor(() -> rows.getChildCount() == 2);
        int[] errors = {R.string.tars_error_separate_time_toast, R.string.tars_schedule_time_error};
        for (int i = 0; i < 2; i++) {
            if (i == 1) { // leaving with changes asks first
                a.onBackPressed();
                Tars.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                // button2 confirms leaving, which closes row 0's editor so that row 1 can be
                // opened.
                ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
            }
            Tars.waitFor(() -> a.findViewById(R.id.btn_change) == null && rows.getChildCount() == 2);
            rows.getChildAt(i).performClick();
            Tars.waitFor(() -> a.findViewById(R.id.day_of_week_fri) != null);
            a.findViewById(R.id.day_of_week_fri).performClick();
            a.findViewById(R.id.btn_change).performClick();
            // The short idle lets the toast raised by the confirm become the latest one.
            Tars.idle(100);
            String toast = ShadowToast.getTextOfLatestToast();
            // Formatting with four NUL characters as arguments and splitting on them (limit -1
            // keeps empty end pieces) leaves the template's literal pieces. For a template such as
            // "From %1$s to %2$s" the pieces are "From ", " to " and "", quoted and joined with .*
            // below, so the toast matches whatever times the app filled in. String.format ignores
            // the unused arguments.
            String[] words = a.getString(errors[i], "\0", "\0", "\0", "\0").split("\0", -1);
            assertTrue(toast, toast.matches(Arrays.stream(words).map(Pattern::quote).collect(Collectors.joining(".*"))));
            // A refused confirm must leave the editor open.
            assertTrue(a.findViewById(R.id.btn_change) != null);
        }
        // Row 1's editor is still open with Friday tapped once. Tapping Friday again and then
        // Monday is expected to leave no day selected, and with no weekday the confirm button must
        // be disabled.
        a.findViewById(R.id.day_of_week_fri).performClick();
        a.findViewById(R.id.day_of_week_mon).performClick();
        assertFalse(a.findViewById(R.id.btn_change).isEnabled());
    }
}
