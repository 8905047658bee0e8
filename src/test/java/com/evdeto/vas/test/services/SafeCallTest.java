/*
 * Robolectric tests for the safe-call service against the fake server member's store, where "safe"
 * holds the issued numbers and "safeCalls:<number>" holds each number's call log. openSlots joins
 * the member to NA00004689 and opens the slot list; openDetail seeds one number and opens its
 * detail fragment from the first slot; addCall seeds one call for 11112222. Tests then act on the
 * screens and check the store, toasts, dialogs and started intents. Each test removes "safe"
 * first, directly or through openDetail, so numbers left in the store by other tests do not count.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;
import com.evdeto.vas.ui.service.safecall.SafeCallActivity;
import com.evdeto.vas.ui.service.safecall.SafeCallFragment;
import com.galtanor.vas.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class SafeCallTest {

    /**
     * Joins the member to the service, opens the slot list and waits until its adapter has three
     * items, the fixed slot count however many numbers are issued.
     */
    static SafeCallActivity openSlots(VasServer.Member m) {
        Svc.join(m, "NA00004689");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeCallActivity.class).putExtra("naCode", "NA00004689");
        SafeCallActivity a = Robolectric.buildActivity(SafeCallActivity.class, intent).setup().get();
        assertTrue(Svc.until(() -> {
            RecyclerView r = Svc.recycler(a.getWindow().getDecorView(), R.id.numberList);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 3;
        }));
        return a;
    }

    /** One issued number gives three slots, the number under its label; an empty slot says so and opens the issue screen. */
    @Test
    public void slotsListedAndEmptySlotOpensIssue() {
        VasServer.Member m = TestAccount.login();
        // Clears earlier numbers so the list below holds only the one added here.
        m.store.remove("safe");
        // The third argument is what openDetail passes as changeable.
        Svc.list(m, "safe").add(Svc.safeNumber("12345678", 1, true));
        SafeCallActivity a = openSlots(m);
        RecyclerView slots = Svc.recycler(a.getWindow().getDecorView(), R.id.numberList);
        // The eight stored digits "12345678" are shown with a 050 prefix as "050-1234-5678", under
        // the normal-number label.
        assertEquals(Arrays.asList(a.getString(R.string.safe_call_normal_number_title), "050-1234-5678"),
                com.evdeto.vas.Screens.visibleTexts(slots.getChildAt(0)));
        assertNotNull(((android.widget.ImageView) slots.getChildAt(0).findViewById(R.id.icon)).getDrawable());
        // The second slot is empty, so it shows only the empty-slot text.
        assertEquals(Arrays.asList(a.getString(R.string.services_safe_number_empty)), com.evdeto.vas.Screens.visibleTexts(slots.getChildAt(1)));
        slots.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IssueSafeNumberActivity.class.getName(), next.getComponent().getClassName());
    }

    /** From the intro, the safe-call card shows the member's number, copies it, and a tap opens the slot list. */
    @Test
    public void cardShowsNumberAndOpensSlots() throws Exception {
        VasServer.Member m = TestAccount.login();
        m.store.remove("safe");
        Svc.list(m, "safe").add(Svc.safeNumber("12345678", 1, true));
        // Leaves the safe-call service as the member's only joined service before the intro runs.
        m.joined.clear();
        m.joined.add("NA00004689");
        MainActivity main = Main.fromIntro(m);
        RecyclerView list = HomeCardTest.page(main).getView().findViewById(R.id.recycler_view);
        // The card shows the number as the prefix string followed by "-1234-5678".
        String shown = main.getString(R.string.service_safecall_number_prefix) + "-1234-5678";
        assertTrue(Svc.until(() -> HomeCardTest.card(list, "T safe call") != null
                && shown.equals(((TextView) HomeCardTest.card(list, "T safe call").findViewById(R.id.safecall_number_1)).getText().toString())));
        View card = HomeCardTest.card(list, "T safe call");
        // The copy button puts the shown, formatted number on the clipboard, as checked next.
        card.findViewById(R.id.safecall_button_1).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clip.getPrimaryClip().getItemAt(0).getText().toString());
        card.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SafeCallActivity.class.getName(), next.getComponent().getClassName());
        // Starts the slot list from the intent the card launched, so its extras are tested too.
        SafeCallActivity a = Robolectric.buildActivity(SafeCallActivity.class, next).setup().get();
        assertTrue(Svc.until(() -> {
            RecyclerView r = Svc.recycler(a.getWindow().getDecorView(), R.id.numberList);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 3
                    && com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).contains(shown);
        }));
    }

    /** Search by tail digits, choose the parking label and a candidate; the server keeps it. */
    @Test
    public void issueNumberWithParkingLabel() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("safe");
        // Opens the issue screen directly for slot 2, without a slot list.
        Intent intent = IssueSafeNumberActivity.newIntent(RuntimeEnvironment.getApplication(), new NumberInfoDto(2), "NA00004689");
        IssueSafeNumberActivity a = Robolectric.buildActivity(IssueSafeNumberActivity.class, intent).setup().get();
        EditText input = a.findViewById(R.id.numberInput);
        // Three digits leave the search button disabled; four enable it.
        input.setText("123");
        assertFalse(a.findViewById(R.id.numberChange).isEnabled());
        input.setText("5678");
        assertTrue(a.findViewById(R.id.numberChange).isEnabled());
        a.findViewById(R.id.numberChange).performClick();
        // The search for "5678" shows three candidate numbers.
        assertTrue(Svc.until(() -> Svc.recycler(a.getWindow().getDecorView(), R.id.numberList).getChildCount() == 3));
        // The parking label must be chosen before the candidate is clicked, since the click issues
        // the number.
        a.findViewById(R.id.radioParking).performClick();
        Svc.recycler(a.getWindow().getDecorView(), R.id.numberList).getChildAt(0).performClick();
        assertTrue(Svc.until(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK));
        JsonObject saved = Svc.list(m, "safe").get(0).getAsJsonObject();
        assertTrue(saved.get("pn").getAsString().endsWith("5678"));
        // The parking label is stored as labelIndex 1, and pnIndex 2 matches the slot passed to
        // NumberInfoDto.
        assertEquals(1, saved.get("labelIndex").getAsInt());
        assertEquals(2, saved.get("pnIndex").getAsInt());
        // The result returned to the caller carries the same number the server stored.
        NumberInfoDto back = shadowOf(a).getResultIntent().getParcelableExtra("numberInfo");
        assertEquals(saved.get("pn").getAsString(), back.number);
    }

    /** A filled slot opens the detail; delete after the confirm removes it on the server. */
    @Test
    public void detailDeleteRemovesNumber() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("safe");
        // Two numbers are issued so the delete is allowed; with one, lastNumberNotDeleted expects
        // a refusal.
        Svc.list(m, "safe").add(Svc.safeNumber("11112222", 1, false));
        Svc.list(m, "safe").add(Svc.safeNumber("33334444", 2, true));
        SafeCallActivity a = openSlots(m);
        Svc.recycler(a.getWindow().getDecorView(), R.id.numberList).getChildAt(0).performClick();
        Svc.until(() -> a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof SafeCallFragment);
        Svc.layout(a.getWindow().getDecorView());
        assertTrue(com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).toString().contains("1111"));
        // The first number was seeded as not changeable, so modify only shows a toast about the
        // monthly limit.
        a.findViewById(R.id.modifyButton).performClick();
        Svc.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.safe_call_possible_a_month), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.deleteButton).performClick();
        Svc.until(() -> ShadowDialog.getLatestDialog() != null);
        Svc.confirm();
        assertTrue(Svc.until(() -> Svc.list(m, "safe").size() == 1));
        // Only the first number was deleted, so the second, 33334444, remains.
        assertEquals("33334444", Svc.list(m, "safe").get(0).getAsJsonObject().get("pn").getAsString());
    }

    /**
     * Opens the detail of a single number that cannot be modified.
     */
    static SafeCallActivity openDetail(VasServer.Member m) {
        return openDetail(m, false);
    }

    static SafeCallActivity openDetail(VasServer.Member m, boolean changeable) {
        m.store.remove("safe");
        // Replaces all issued numbers with 11112222 alone, so its detail opens from the first
        // slot.
        Svc.list(m, "safe").add(Svc.safeNumber("11112222", 1, changeable));
        SafeCallActivity a = openSlots(m);
        Svc.recycler(a.getWindow().getDecorView(), R.id.numberList).getChildAt(0).performClick();
        Svc.until(() -> a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof SafeCallFragment);
        // Lays out the window so the detail's tabs and buttons can be found and clicked.
        Svc.layout(a.getWindow().getDecorView());
        return a;
    }

    /**
     * Replaces the call log of 11112222 with one call from 01099998888; the empty recordUrl means
     * the call has no recording.
     */
    static void addCall(VasServer.Member m) {
        m.store.remove("safeCalls:11112222");
        JsonObject call = new JsonObject();
        call.addProperty("id", "7");
        call.addProperty("callType", 1);
        call.addProperty("dateTime", "20261215120000");
        call.addProperty("pn", "11112222");
        call.addProperty("calling", "01099998888");
        call.addProperty("called", "11112222");
        call.addProperty("recordUrl", "");
        Svc.list(m, "safeCalls:11112222").add(call);
    }

    /** The call-log tab lists the number's calls from the server, 20 a page; reaching the last row loads the next. */
    @Test
    public void callLogListed() {
        VasServer.Member m = TestAccount.login();
        addCall(m);
        // Copies of the seeded call with ids "10" to "33" add 24 calls, giving 25 in all.
        for (int i = 10; i < 34; i++) {
            JsonObject call = Svc.list(m, "safeCalls:11112222").get(0).getAsJsonObject().deepCopy();
            call.addProperty("id", String.valueOf(i));
            Svc.list(m, "safeCalls:11112222").add(call);
        }
        SafeCallActivity a = openDetail(m);
        assertTrue(Svc.until(() -> {
            Svc.layout(a.getWindow().getDecorView());
            // Waits until a row showing the caller's digits "9999" appears, laying out on each
            // check.
            return com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).toString().contains("9999");
        }));
        RecyclerView list = Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view);
        // The first page holds 20 calls of the 25.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        // Scrolling to position 19, the last loaded row, loads the next page: the 5 remaining
        // calls make 25 items.
        assertTrue(Svc.until(() -> { Svc.layout(a.getWindow().getDecorView()); return list.getAdapter().getItemCount() == 25; }));
    }

    /** The settings tab's out-call switch, once confirmed, is saved for the number. */
    @Test
    public void settingsSwitchSaved() {
        VasServer.Member m = TestAccount.login();
        SafeCallActivity a = openDetail(m);
        android.widget.CompoundButton sw = a.findViewById(R.id.outCallSwitch);
        assertNotNull(sw);
        sw.performClick();
        // The switch change only reaches the server after the confirm dialog is accepted.
        Svc.confirm();
        // Checks that the key exists before reading it, since the seeded number has no callFlag.
        assertTrue(Svc.until(() -> Svc.list(m, "safe").get(0).getAsJsonObject().has("callFlag")
                && Svc.list(m, "safe").get(0).getAsJsonObject().get("callFlag").getAsBoolean()));
    }

    /** The last active number can't be deleted. */
    @Test
    public void lastNumberNotDeleted() {
        VasServer.Member m = TestAccount.login();
        // Only one number is issued, so it is the last one and the delete is refused with a toast
        // and no server change.
        SafeCallActivity a = openDetail(m);
        a.findViewById(R.id.deleteButton).performClick();
        Svc.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(R.string.safe_call_do_not_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Svc.list(m, "safe").size());
    }

    /** A changeable number, once the modify dialog is confirmed, is reissued (PUT) in the issue screen and shown. */
    @Test
    public void modifyReissuesNumber() {
        VasServer.Member m = TestAccount.login();
        // The number is seeded as changeable, so modify asks for confirmation and then opens the
        // issue screen.
        SafeCallActivity a = openDetail(m, true);
        a.findViewById(R.id.modifyButton).performClick();
        Svc.confirm();
        Intent issue = shadowOf(a).getNextStartedActivity();
        assertEquals(IssueSafeNumberActivity.class.getName(), issue.getComponent().getClassName());
        // Builds the issue screen from the intent the detail started, so it reissues that number.
        IssueSafeNumberActivity b = Robolectric.buildActivity(IssueSafeNumberActivity.class, issue).setup().get();
        ((EditText) b.findViewById(R.id.numberInput)).setText("5678");
        b.findViewById(R.id.numberChange).performClick();
        assertTrue(Svc.until(() -> Svc.recycler(b.getWindow().getDecorView(), R.id.numberList).getChildCount() == 3));
        Svc.recycler(b.getWindow().getDecorView(), R.id.numberList).getChildAt(0).performClick();
        assertTrue(Svc.until(() -> shadowOf(b).getResultCode() == Activity.RESULT_OK));
        // Reissuing replaces the number rather than adding one, so the list still holds one entry.
        assertEquals(1, Svc.list(m, "safe").size());
        String pn = Svc.list(m, "safe").get(0).getAsJsonObject().get("pn").getAsString();
        assertTrue(pn.endsWith("5678"));
        // Hands the issue screen's result back to the detail activity as if it had returned there.
        shadowOf(a).receiveResult(issue, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        // the number is shown formatted (0505-602-5678 for 56025678): compare its digits
        assertTrue(Svc.until(() -> com.evdeto.vas.Screens.visibleTexts(a.getWindow().getDecorView()).toString().replaceAll("[^0-9]", "").contains(pn)));
    }

    /** A call-log row calls back after the confirm, writes an SMS, deletes on the server; no recording gives a toast. */
    @Test
    public void callLogRowActions() {
        VasServer.Member m = TestAccount.login();
        addCall(m);
        SafeCallActivity a = openDetail(m);
        assertTrue(Svc.until(() -> Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view).getChildCount() > 0));
        // The row's data binding gives direct access to its buttons and sub-layout.
        app.binding.SafeCallLogItemBinding row = androidx.databinding.DataBindingUtil.getBinding(
                Svc.recycler(a.getWindow().getDecorView(), R.id.recycler_view).getChildAt(0));
        ((android.view.ViewGroup) row.getRoot()).getChildAt(0).performClick();
        // Clears earlier intents so the next started activity is the one from the call button.
        shadowOf(a).clearNextStartedActivities();
        row.subLayout.callButton.performClick();
        Svc.confirm();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The callback goes to the calling number 01099998888, not to the safe number.
        assertEquals("tel:01099998888", call.getDataString());
        row.subLayout.messageButton.performClick();
        Svc.confirm();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:01099998888", sms.getDataString());
        row.modifyButton.performClick();
        // addCall left recordUrl empty, so the recording button shows the retry toast.
        assertEquals(a.getString(R.string.service_error_retry), ShadowToast.getTextOfLatestToast());
        row.subLayout.deleteButton.performClick();
        // The delete removes the only seeded call from the server's log.
        assertTrue(Svc.until(() -> Svc.list(m, "safeCalls:11112222").size() == 0));
    }

    /** An empty info list after issuing says the setting failed and returns nothing. */
    @Test
    public void emptyInfoListAfterIssueFails() {
        VasServer.Member m = TestAccount.login();
        m.store.remove("safe");
        // Opens the issue screen for slot 1 with no numbers on the server.
        Intent intent = IssueSafeNumberActivity.newIntent(RuntimeEnvironment.getApplication(), new NumberInfoDto(1), "NA00004689");
        IssueSafeNumberActivity a = Robolectric.buildActivity(IssueSafeNumberActivity.class, intent).setup().get();
        // Gets the view model from the activity's own store, then issues a number directly,
        // skipping the search and candidate steps.
        new androidx.lifecycle.ViewModelProvider(a, new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(app.safecall.presenter.IssueSafeNumberViewModel.class).issueNumber("05011112222");
        assertTrue(Svc.until(() -> a.getString(R.string.service_setting_failed).equals(ShadowToast.getTextOfLatestToast())));
        // The activity sets no result, so it stays cancelled and the caller gets no number.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
