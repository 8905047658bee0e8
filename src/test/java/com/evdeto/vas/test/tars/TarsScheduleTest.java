package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertTrue;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsScheduleTest {
    @Test
    public void addsWeekdayScheduleAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.always_on_switch).performClick();
        Tars.idle(300);
        a.findViewById(R.id.schedule_add_more).performClick();
        Tars.idle(600);
        a.findViewById(R.id.day_of_week_mon).performClick();
        a.findViewById(R.id.btn_change).performClick();
        Tars.idle(600);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(() -> Tars.stored(m, "tars:schedule:7").contains("\"startTime\":\"0800\""));
        String schedule = Tars.stored(m, "tars:schedule:7");
        assertTrue(schedule, schedule.contains("\"isUseAlwaysActive\":false") && schedule.contains("\"endTime\":\"1800\"")
                && schedule.matches(".*\"repeatDays\":\"[01]*1[01]*\".*"));
    }
}
