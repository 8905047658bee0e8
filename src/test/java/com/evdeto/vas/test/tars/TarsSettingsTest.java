package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsSettingsTest {
    /**
     * Joins the member to NA00005172 and clears every tars: entry from both its store and its
     * files, so no earlier test's data leaks in. It then plants one ARS with arsId 7, one text
     * greeting and one menu item, with target and schedule off. The 7 links the record to
     * tars:greeting:7 and tars:menu:7, and to the schedule and target keys the tests read.
     */
    static VasServer.Member seeded() {
        VasServer.Member m = Tars.join("NA00005172");
        m.store.keySet().removeIf(k -> k.startsWith("tars:"));
        m.files.keySet().removeIf(k -> k.startsWith("tars:"));
        m.store.put("tars:ars", JsonParser.parseString("[{\"mdn\":\"" + m.mdn + "\",\"arsId\":\"7\",\"arsName\":\"My ARS\",\"createDate\":0,"
                + "\"isAutoresponseActive\":\"1\",\"isGreetingActive\":\"1\",\"isMenuActive\":\"1\",\"isTargetActive\":\"0\",\"isScheduleActive\":\"0\"}]"));
        m.store.put("tars:greeting:7", JsonParser.parseString("[{\"arsId\":\"7\",\"greetingId\":11,\"greetingOrder\":1,\"greetingName\":\"Hi\","
                + "\"greetingTypeCd\":\"GTC03\",\"greetingText\":\"Hello, I am busy.\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0}]"));
        m.store.put("tars:menu:7", JsonParser.parseString("{\"arsId\":\"7\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0,\"arsMenuList\":"
                + "[{\"menuId\":21,\"menuOrder\":1,\"menuName\":\"Call me back\",\"menuTypeCd\":\"AMTC04\",\"menuText\":\"\",\"voiceTypeCd\":\"VCTC01\"}]}"));
        return m;
    }

    static TarsActivity open() {
        // Opens the screen straight from an intent with the naCode extra. setup() takes the
        // activity through create, start and resume until it is visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsActivity.class).putExtra("naCode", "NA00005172");
        return Robolectric.buildActivity(TarsActivity.class, intent).setup().get();
    }

    @Test
    public void savesVoiceAndMmsToServer() {
        VasServer.Member m = seeded();
        TarsActivity a = Tars.settings();
        // The male voice is expected to rewrite the greeting's voiceTypeCd from VCTC01 to VCTC02,
        // and the MMS switch to reach tars:user as isNotifyMmsActive true.
        a.findViewById(R.id.male_btn).performClick();
        a.findViewById(R.id.receive_mms_switch).performClick();
        Tars.idle(600);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(a::isFinishing);
        Tars.waitFor(() -> Tars.stored(m, "tars:greeting:7").contains("\"voiceTypeCd\":\"VCTC02\""));
        // The seeded menu item must survive a save that changes only voice and MMS.
        assertTrue(Tars.stored(m, "tars:menu:7").contains("Call me back"));
        Tars.waitFor(() -> Tars.stored(m, "tars:user").contains("\"isNotifyMmsActive\":true"));
    }

    @Test
    public void memberWithoutAnArsSavesAndGetsOne() {
        VasServer.Member m = Tars.join("NA00005172");
        // Unlike seeded(), this clears only the store and plants no ARS, so the screen starts with
        // nothing for this member.
        m.store.keySet().removeIf(k -> k.startsWith("tars:"));
        TarsActivity a = open();
        // The screen counts as ready once some view under the decor view shows the text Save.
        Tars.waitFor(() -> com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).contains("Save"));
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(a::isFinishing);
        // Saving without an ARS is expected to create one, so tars:ars then holds a record with an
        // arsId.
        assertTrue(Tars.stored(m, "tars:ars").contains("arsId"));
    }

    @Test
    public void noScheduleWhileNotAlwaysOnIsRefused() {
        VasServer.Member m = seeded();
        TarsActivity a = Tars.settings();
        // Turning always-on off with no schedule makes the save invalid: the test expects the
        // tars_condition_schedule toast, the screen still open, and no stored schedule with
        // isUseAlwaysActive false.
        a.findViewById(R.id.always_on_switch).performClick();
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(300);
        assertEquals(a.getString(R.string.tars_condition_schedule), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(Tars.stored(m, "tars:schedule:7").contains("\"isUseAlwaysActive\":false"));
    }

    @Test
    public void targetWithoutCallersIsRefusedAndLeavingAsks() {
        VasServer.Member m = seeded();
        TarsActivity a = Tars.settings();
        ((android.widget.Spinner) a.findViewById(R.id.option_type)).setSelection(1);
        Tars.idle(300);
        // Option_type selection 1 is a target type that needs callers; with none added, the save
        // must be refused with tars_condition_contact and no ATTC01 target stored.
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(300);
        assertEquals(a.getString(R.string.tars_condition_contact), ShadowToast.getTextOfLatestToast());
        // Back with unsaved changes must show the cancel-save dialog and leave the screen open.
        a.onBackPressed();
        Tars.idle(100);
        assertTrue(com.evdeto.vas.Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(a.getString(R.string.dialog_msg_tars_cancel_save)));
        assertFalse(a.isFinishing());
        assertFalse(Tars.stored(m, "tars:target:7").contains("ATTC01"));
    }
}
