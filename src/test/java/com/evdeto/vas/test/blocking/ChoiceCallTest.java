/*
 * Drives the choice-call screens (block list, allow list and their settings) under Robolectric
 * against a test server whose per-member store is seeded before each test and read back
 * afterwards. Each test opens an activity and waits for a view or toast that shows the app has
 * processed the server's answer. It then acts on views and checks the store, the next launched
 * intent or the visible text. Setup joins the service and puts one blocked number and one
 * block-history entry, so tests start from those rows. Several assertions count on them: list
 * sizes 2 and 1, row 0, and the 50-number limit.
 */
package com.evdeto.vas.test.blocking;

import static com.evdeto.vas.test.blocking.Blocking.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;
import com.evdeto.vas.ui.service.choicecall.BlockSettingActivity;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallActivity;
import com.evdeto.vas.ui.service.choicecall.AllowSettingActivity;
import com.evdeto.vas.ui.service.choicecall.blocklisttab.AllowContactActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galtanor.vas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ChoiceCallTest {
    /**
     * Service code passed to join and used when opening the main choice-call screen.
     */
    private static final String NA = "NA00004417";

    @Before
    public void setUp() {
        join(NA);
        // Field names and values alternate; this blocked number (index 5) has voice and SMS
        // blocking both on and message index 0, and the edit test later flips its SMS flag.
        put("bwNumbers", "blockNumberIdx", "5", "mdn", "0212345678", "isVoiceBlockActive", "true", "isSmsBlockActive", "true", "mentIdx", "0");
        // The history entry is filed under BWLTC00 and stamped now; the delete test expects this
        // list to become empty, and the allow-history test expects it not to appear.
        put("bwHistory:BWLTC00", "idx", "9", "mdn", "0311112222", "createDate", String.valueOf(System.currentTimeMillis()), "callBlockTypeCd", "CBTC01");
    }

    /**
     * Reads one property of a stored JSON object as a string; with no entry under that store name
     * the lookup yields null and the chained call throws, so a wait on a store that may not exist
     * yet checks containsKey first.
     */
    private String stored(String store, String key) {
        return member.store.get(store).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void useSwitchAndModeRadiosAreStored() {
        ChoiceCallActivity a = open(ChoiceCallActivity.class, service(ChoiceCallActivity.class, NA));
        // Waits for the switch to become enabled before clicking, so the click lands after the
        // config has loaded.
        assertTrue(waitFor(() -> view(a, R.id.use_switch).isEnabled()));
        view(a, R.id.use_switch).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_choice_start_block_list))));
        // Turning the service on selects the block list: the toast confirms the app handled the
        // answer, and the store then holds BWLTC00; the allow layout below changes it to BWLTC01.
        assertEquals("BWLTC00", stored("bw", "bwListCode"));
        view(a, R.id.allow_layout).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_choice_start_white_list))));
        assertEquals("BWLTC01", stored("bw", "bwListCode"));
        // Overwrites the stored code with a marker: if the repeated click below sent a request,
        // the server would replace the marker.
        member.store.get("bw").getAsJsonObject().addProperty("bwListCode", "unsent");
        view(a, R.id.allow_layout).performClick(); // the checked mode again: nothing is sent
        // The condition never holds, so this only lets the wait run to its end, giving any stray
        // request time to reach the server; its result is ignored.
        waitFor(() -> false);
        assertEquals("unsent", stored("bw", "bwListCode"));
        view(a, R.id.modify_button).performClick();
        // With allow mode selected, the modify button leads to the allow-list settings screen.
        assertEquals(com.evdeto.vas.ui.service.choicecall.AllowSettingActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void blockListAlarmSwitchIsStored() {
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        assertTrue(waitFor(() -> view(a, R.id.call_switch_btn).isEnabled()));
        view(a, R.id.call_switch_btn).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_choice_toast_call_on)))); // the app's answer, not only the server's change
        assertEquals("BATC01", stored("bwAlarm", "blockalarmCode"));
    }

    /** An alarm config answered without data (the agency is not valid) says so and leaves the switches usable. */
    @Test
    public void alarmConfigWithoutDataShowsInvalidAgency() {
        // Makes the server answer the alarm config request with this fault code; the screen must
        // still finish loading, with its progress overlay gone, and leave the call switch enabled.
        com.evdeto.vas.TestServer.get().faultCode = "TC200";
        com.evdeto.vas.TestServer.get().faultRequest = "GET /selectreceive/v1/block/alarm/config";
        try {
            BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
            assertTrue(waitFor(() -> toast().equals(str(R.string.global_menu_invalid_agency_id)) && view(a, R.id.v_progress) == null));
            assertTrue(view(a, R.id.call_switch_btn).isEnabled());
        } finally {
            // Cleared in finally so the fault does not reach later tests, even when an assertion
            // above fails.
            com.evdeto.vas.TestServer.get().faultRequest = null;
        }
    }

    @Test
    public void blockListNumberIsAddedAndDeleted() {
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        // texts(a) is the failure message, so a timeout reports what the screen showed; the seeded
        // 0212345678 appears dash-formatted.
        assertTrue(texts(a), waitFor(() -> shows(a, "02-1234-5678")));
        view(a, R.id.add_btn).performClick();
        Intent pick = next(a);
        // The picker is told it serves choice-call blocking.
        assertEquals(BlockContactActivity.BlockType.CHOICE_CALL_BLOCK, pick.getSerializableExtra("BlockType"));
        BlockContactActivity picker = open(BlockContactActivity.class, pick);
        ((EditText) view(picker, R.id.editSearchText)).setText("0299998888");
        view(picker, R.id.add_search_text).performClick();
        // The picker's next intent opens the call-block settings screen, a different class with
        // the same simple name, where the new number is confirmed.
        com.evdeto.vas.ui.service.callBlock.BlockSettingActivity s = open(com.evdeto.vas.ui.service.callBlock.BlockSettingActivity.class, next(picker));
        assertTrue(waitFor(() -> view(s, R.id.btn_confirm).isEnabled()));
        view(s, R.id.btn_confirm).performClick();
        assertTrue(waitFor(s::isFinishing)); // the app's answer to the add: its toast, the number screen closed
        assertEquals(str(R.string.service_set), toast());
        // The setup number plus the one just added.
        assertEquals(2, list("bwNumbers").size());
        // Deleting a row leaves one number and answers with the success toast.
        tapRowButton(a, R.id.number_list, 0, 0, R.id.delete_btn);
        assertTrue(waitFor(() -> list("bwNumbers").size() == 1 && toast().equals(str(R.string.message_success))));
    }

    @Test
    public void lastBlockListNumberDeletedCanBeAddedAgain() {
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        assertTrue(texts(a), waitFor(() -> shows(a, "02-1234-5678")));
        // Deleting the only number must show the empty view and still let the same number be added
        // again.
        tapRowButton(a, R.id.number_list, 0, 0, R.id.delete_btn);
        assertTrue(waitFor(() -> view(a, R.id.empty_view).getVisibility() == android.view.View.VISIBLE));
        view(a, R.id.add_btn).performClick();
        BlockContactActivity picker = open(BlockContactActivity.class, next(a));
        ((EditText) view(picker, R.id.editSearchText)).setText("0212345678");
        view(picker, R.id.add_search_text).performClick();
        // The picker accepts the deleted 0212345678 and moves on to the call-block settings
        // screen.
        assertEquals(com.evdeto.vas.ui.service.callBlock.BlockSettingActivity.class.getName(), next(picker).getComponent().getClassName());
    }

    @Test
    public void blockListNumberIsEdited() {
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        assertTrue(texts(a), waitFor(() -> shows(a, "02-1234-5678")));
        tapRowButton(a, R.id.number_list, 0, 0, R.id.setting_btn);
        Intent edit = next(a);
        // Editing from this screen marks the intent with the ChoiceCall flag.
        assertTrue(edit.getBooleanExtra("ChoiceCall", false));
        com.evdeto.vas.ui.service.callBlock.BlockSettingActivity s = open(com.evdeto.vas.ui.service.callBlock.BlockSettingActivity.class, edit);
        assertTrue(waitFor(() -> view(s, R.id.btn_confirm).isEnabled()));
        // The seeded number blocks both voice and SMS; toggling this box once clears SMS, so the
        // stored row then has voice on and SMS off.
        view(s, R.id.check_massage_block).performClick();
        view(s, R.id.btn_confirm).performClick();
        assertTrue(waitFor(s::isFinishing));
        com.google.gson.JsonObject row = list("bwNumbers").get(0).getAsJsonObject();
        assertTrue(row.toString(), row.get("isVoiceBlockActive").getAsBoolean() && !row.get("isSmsBlockActive").getAsBoolean());
        back(a);
        RecyclerView rows = (RecyclerView) view(a, R.id.number_list);
        // After returning, row 0 must hide its message icon and keep its call icon, matching the
        // stored flags.
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_message).getVisibility() != android.view.View.VISIBLE));
        assertEquals(android.view.View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_call).getVisibility());
    }

    @Test
    public void allowListMessageIsChosenInDialog() {
        AllowSettingActivity a = open(AllowSettingActivity.class, intent(AllowSettingActivity.class));
        // Waits for the current message text and an enabled call switch before acting.
        assertTrue(texts(a), waitFor(() -> shows(a, "Please leave a message.") && view(a, R.id.call_switch_btn).isEnabled()));
        view(a, R.id.call_switch_btn).performClick(); // the call switch sends the call code, SMS untouched
        // containsKey guards stored, which would throw before the first alarm write; startsWith
        // lets the wait pass on any alarm code, and the exact value is checked next.
        assertTrue(waitFor(() -> member.store.containsKey("bwAlarm") && stored("bwAlarm", "blockalarmCode").startsWith("BATC")));
        assertEquals("BATC01", stored("bwAlarm", "blockalarmCode"));
        assertTrue(waitFor(() -> view(a, R.id.sms_switch_btn).isEnabled()));
        view(a, R.id.modify_button).performClick();
        idle();
        // idle lets the dialog's fragment transaction run before the dialog is looked up by tag.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BlockContentsDialog");
        RecyclerView list = d.getView().findViewById(R.id.contents_list);
        // Choosing position 2 and confirming stores message index "2"; the screen then shows that
        // message's text.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        d.getView().findViewById(R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> "2".equals(stored("bwMsg", "mentIdx"))));
        assertTrue(texts(a), waitFor(() -> shows(a, "I'm unable to answer now.")));
    }

    @Test
    public void allowListNumberIsAdded() {
        AllowSettingActivity a = open(AllowSettingActivity.class, intent(AllowSettingActivity.class));
        assertTrue(waitFor(() -> shows(a, "02-1234-5678")));
        view(a, R.id.add_btn).performClick();
        // The add button's intent is retargeted to the allow-list picker before it is opened.
        AllowContactActivity picker = open(AllowContactActivity.class, next(a).setClass(a, AllowContactActivity.class));
        ((EditText) view(picker, R.id.editSearchText)).setText("01012345678");
        view(picker, R.id.add_search_text).performClick();
        // The picker adds the typed number directly, with no settings screen, and closes; the new
        // number follows the seeded one at index 1.
        assertTrue(waitFor(() -> list("bwNumbers").size() == 2 && picker.isFinishing()));
        assertEquals(str(R.string.service_set), toast());
        assertEquals("01012345678", list("bwNumbers").get(1).getAsJsonObject().get("mdn").getAsString());
    }

    @Test
    public void blockHistoryEntryIsDeleted() {
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        assertTrue(texts(a), waitFor(() -> shows(a, "031-111-2222")));
        tapRowButton(a, R.id.block_number_list, 0, 1, R.id.delete_layout);
        // Deleting the only history entry empties the stored list.
        assertTrue(waitFor(() -> list("bwHistory:BWLTC00").size() == 0));
    }

    @Test
    public void allowHistoryListsAllowEntries() {
        // A second history entry, filed under BWLTC01; the allow screen must list it and not the
        // BWLTC00 entry from setup.
        put("bwHistory:BWLTC01", "idx", "10", "mdn", "0322223333", "createDate", String.valueOf(System.currentTimeMillis()), "callBlockTypeCd", "CBTC01");
        AllowSettingActivity a = open(AllowSettingActivity.class, intent(AllowSettingActivity.class));
        assertTrue(texts(a), waitFor(() -> shows(a, "032-222-3333")));
        assertFalse(shows(a, "031-111-2222"));
    }

    @Test
    public void fiftyBlockListNumbersShowLimit() {
        // Together with the setup number this makes 50 entries. i runs from 1 to 49: i = 1 gives
        // index 101 and number 0212345611, and i = 49 gives 149 and 0212345659. None of these
        // equals 0212345678.
        for (int i = 1; i < 50; i++) put("bwNumbers", "blockNumberIdx", String.valueOf(100 + i), "mdn", "02123456" + (10 + i), "isVoiceBlockActive", "true", "isSmsBlockActive", "true", "mentIdx", "0");
        BlockSettingActivity a = open(BlockSettingActivity.class, intent(BlockSettingActivity.class));
        assertTrue(texts(a), waitFor(() -> shows(a, "02-1234-5678")));
        view(a, R.id.add_btn).performClick();
        idle();
        // At the limit, add launches nothing and shows a dialog carrying the limit message.
        assertNull(next(a));
        assertTrue(com.evdeto.vas.Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.service_call_block_limited_number)));
    }
}
