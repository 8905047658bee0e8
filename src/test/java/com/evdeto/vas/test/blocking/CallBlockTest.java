/*
 * Robolectric tests of the call-blocking screens against the replacement server. setUp joins the
 * service and seeds one blocked number and one history entry. Each test opens a screen, acts on it
 * as a user would, and checks what the screen shows and what the member's server store holds.
 * overview() is the common entry: it waits until the seeded number shows and the alarm switch is
 * enabled.
 */
package com.evdeto.vas.test.blocking;

import static com.evdeto.vas.test.blocking.Blocking.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evdeto.vas.model.remote.dto.BlockNumberDto;
import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;
import com.evdeto.vas.ui.service.callBlock.BlockSettingActivity;
import com.evdeto.vas.ui.service.callBlock.CallBlockActivity;
import com.galtanor.vas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CallBlockTest {
    private static final String NA = "NA00000273";

    @Before
    public void setUp() {
        join(NA);
        // This is seeded after join, because join removes the callblock and callblockHistory
        // entries from the store. Index 7 matches the BlockNumberDto built in
        // editedNumberIsStoredAndOneBoxStaysChecked.
        put("callblock", "blockNumberIdx", "7", "mdn", "0212345678", "isVoiceBlockActive", "true", "isSmsBlockActive", "true", "mentIdx", "0");
        // put stores every value as a string, so the creation time in milliseconds is converted
        // too.
        put("callblockHistory", "idx", "3", "mdn", "0311112222", "createDate", String.valueOf(System.currentTimeMillis()), "callBlockTypeCd", "CBTC01");
    }

    private CallBlockActivity overview() {
        CallBlockActivity a = open(CallBlockActivity.class, service(CallBlockActivity.class, NA));
        // The stored 0212345678 is expected formatted as 02-1234-5678. texts(a) is the failure
        // message, so a timeout shows what the screen had.
        assertTrue(texts(a), waitFor(() -> shows(a, "02-1234-5678") && view(a, R.id.switch_btn).isEnabled()));
        return a;
    }

    @Test
    public void overviewShowsNumbersHistoryAndCounts() {
        CallBlockActivity a = overview();
        assertTrue(texts(a), waitFor(() -> shows(a, "031-111-2222")));
        // With one number and one history entry seeded, a visible text of exactly "1" is expected.
        assertTrue(shows(a, "1"));
    }

    @Test
    public void smsAlarmSwitchIsStoredOnServer() {
        CallBlockActivity a = overview();
        view(a, R.id.switch_btn).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_block_number_alarm_on))));
        // The alarm state is also checked in the server store, where it is the string "true".
        assertEquals("true", member.store.get("callblockAlarm").getAsJsonObject().get("isSmsAlarmActive").getAsString());
    }

    @Test
    public void typedNumberIsAddedToBlockList() {
        CallBlockActivity a = overview();
        view(a, R.id.add_btn).performClick();
        // next(a) only takes the intent from the shadow's queue, so the test opens the picker
        // itself.
        Intent pick = next(a);
        assertEquals(BlockContactActivity.class.getName(), pick.getComponent().getClassName());
        BlockContactActivity picker = open(BlockContactActivity.class, pick);
        ((EditText) view(picker, R.id.editSearchText)).setText("0299998888");
        idle();
        view(picker, R.id.add_search_text).performClick();
        Intent setting = next(picker);
        // The picker must mark the setting screen as an add through the BlockNumberAdd extra.
        assertTrue(setting.getBooleanExtra("BlockNumberAdd", false));
        BlockSettingActivity s = open(BlockSettingActivity.class, setting);
        assertTrue(waitFor(() -> view(s, R.id.btn_confirm).isEnabled()));
        view(s, R.id.btn_confirm).performClick();
        assertTrue(waitFor(s::isFinishing));
        // The seeded number stays at index 0, and the new one is appended at index 1.
        assertEquals("0299998888", list("callblock").get(1).getAsJsonObject().get("mdn").getAsString());
    }

    @Test
    public void ownOrRegisteredNumberIsRefused() {
        BlockContactActivity picker = open(BlockContactActivity.class, intent(BlockContactActivity.class)
                .putStringArrayListExtra("addedList", new java.util.ArrayList<>(java.util.Arrays.asList("0212345678")))
                .putExtra("BlockType", BlockContactActivity.BlockType.BLOCK_NUMBER));
        // Each input is paired with the toast at the same index. 02-1234-5678 must be refused as
        // already registered, even though addedList holds it without dashes. 01012345678 is
        // TestAccount.MDN.
        String[] numbers = {"02-1234-5678", "01012345678", "0123", "12a4"};
        int[] errors = {R.string.toast_error_already_registered, R.string.toast_error_my_number, R.string.my_service_contact_search_start_with_0, R.string.service_block_fail_check_number};
        for (int i = 0; i < numbers.length; i++) {
            ((EditText) view(picker, R.id.editSearchText)).setText(numbers[i]);
            view(picker, R.id.add_search_text).performClick();
            // No started intent means the setting screen did not open for the refused input.
            assertNull(next(picker));
            // The input is the assertion message, so a failure names which number slipped through.
            assertEquals(numbers[i], str(errors[i]), toast());
        }
    }

    @Test
    public void editedNumberIsStoredAndOneBoxStaysChecked() {
        BlockNumberDto dto = new BlockNumberDto("0212345678");
        dto.blockNumberIdx = 7;
        dto.isVoiceBlockActive = true;
        dto.isSmsBlockActive = true;
        BlockSettingActivity s = open(BlockSettingActivity.class, intent(BlockSettingActivity.class).putExtra("BlockNumberDto", dto));
        assertTrue(waitFor(() -> view(s, R.id.btn_confirm).isEnabled()));
        // Both boxes start checked. After both taps the test still expects one box to be checked.
        view(s, R.id.check_call_block).performClick();
        view(s, R.id.check_massage_block).performClick();
        assertTrue(((CompoundButton) view(s, R.id.check_call_block)).isChecked() || ((CompoundButton) view(s, R.id.check_massage_block)).isChecked());
        view(s, R.id.btn_confirm).performClick();
        assertTrue(waitFor(s::isFinishing));
        com.google.gson.JsonObject row = list("callblock").get(0).getAsJsonObject();
        // XOR: exactly one of voice and SMS blocking must be stored as active.
        assertTrue(row.toString(), row.get("isVoiceBlockActive").getAsBoolean() ^ row.get("isSmsBlockActive").getAsBoolean());
    }

    @Test
    public void removedNumberLeavesServerList() {
        CallBlockActivity a = overview();
        // In the first list with this id, row 0 (the seeded number) is tapped open, then its
        // delete button is tapped.
        tapRowButton(a, R.id.block_number_list, 0, 0, R.id.delete_btn);
        assertTrue(waitFor(() -> list("callblock").size() == 0 && toast().equals(str(R.string.message_success))));
    }

    @Test
    public void historyEntryIsDeletedOnServer() {
        CallBlockActivity a = overview();
        ((com.google.android.material.tabs.TabLayout) view(a, R.id.tab_layout)).getTabAt(1).select();
        idle();
        // nth 1 picks the second RecyclerView with this id, the one on the history tab, and taps
        // adapter position 1.
        tapRowButton(a, R.id.block_number_list, 1, 1, R.id.delete_layout);
        assertTrue(waitFor(() -> list("callblockHistory").size() == 0));
        assertTrue(texts(a), waitFor(() -> shows(a, str(R.string.service_block_history_non)))); // the last one gone: the empty text
        // The latest toast must not be the failure message.
        assertNotEquals(str(R.string.service_setting_failed), toast());
    }

    @Test
    public void historyRowDialsAndTexts() {
        CallBlockActivity a = overview();
        ((com.google.android.material.tabs.TabLayout) view(a, R.id.tab_layout)).getTabAt(1).select();
        idle();
        tapRowButton(a, R.id.block_number_list, 1, 1, R.id.call_layout);
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The seeded history number appears unformatted in the tel: URI.
        assertEquals("tel:0311112222", dial.getDataString());
        // pos -1 skips the row tap, because the row is still open from the call tap. Only the
        // message button is clicked.
        tapRowButton(a, R.id.block_number_list, 1, -1, R.id.message_layout);
        Intent sms = next(a);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:0311112222", sms.getDataString());
    }

    @Test
    public void fiftyNumbersShowLimitAndNoHistoryShowsEmptyView() {
        // Removes the only seeded history entry, so the history tab has nothing to show.
        list("callblockHistory").remove(0);
        // Adds 49 numbers, idx 101 to 149 and mdn 0212345611 to 0212345659, which with the seeded
        // one makes 50.
        for (int i = 1; i < 50; i++) put("callblock", "blockNumberIdx", String.valueOf(100 + i), "mdn", "02123456" + (10 + i), "isVoiceBlockActive", "true", "isSmsBlockActive", "true", "mentIdx", "0");
        CallBlockActivity a = overview();
        view(a, R.id.add_btn).performClick();
        idle();
        // At 50 numbers the add button must start nothing and instead show a dialog that contains
        // the limit message.
        assertNull(next(a));
        assertTrue(com.evdeto.vas.Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.service_call_block_limited_number)));
        ((com.google.android.material.tabs.TabLayout) view(a, R.id.tab_layout)).getTabAt(1).select();
        assertTrue(texts(a), waitFor(() -> shows(a, str(R.string.service_block_history_non))));
    }

    @Test
    public void failedRemovalShowsFailure() {
        CallBlockActivity a = overview();
        list("callblock").remove(0); // gone on the server meanwhile: the delete fails
        tapRowButton(a, R.id.block_number_list, 0, 0, R.id.delete_btn);
        assertTrue(waitFor(() -> toast().equals(str(R.string.message_fail))));
    }

    @Test
    public void addedNumberShowsAsRowWithDeleteButton() {
        CallBlockActivity a = overview();
        // The row is added only on the server. back() pauses and resumes the overview, which must
        // reload to show it.
        put("callblock", "blockNumberIdx", "8", "mdn", "0299998888", "isVoiceBlockActive", "true", "isSmsBlockActive", "false", "mentIdx", "0");
        back(a); // back from adding: the overview reloads
        assertTrue(texts(a), waitFor(() -> shows(a, "02-9999-8888")));
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) view(a, R.id.block_number_list);
        // After row 1 is tapped, a delete button at position 2 is expected to be shown with a
        // height above zero.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        android.view.View delete = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete_btn);
        assertTrue(delete.isShown() && delete.getHeight() > 0);
        delete.performClick();
        // One of the two rows must be gone from the store, and the success toast must show.
        assertTrue(waitFor(() -> list("callblock").size() == 1 && toast().equals(str(R.string.message_success))));
    }
}
