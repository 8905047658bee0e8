/*
 * Exercises several value-added service screens under Robolectric against a test server. Most
 * tests join a service, open its screen, wait for a view state or toast showing the app has the
 * server's answer, act, and then check the member's stored JSON, the next launched intent or the
 * visible texts. numberIsSetAndCleared is shared by the auto-connection and call-forward tests.
 * current reads the fragment shown in the service info screen's container.
 */
package com.evdeto.vas.test.blocking;

import static com.evdeto.vas.test.blocking.Blocking.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdeto.vas.ui.service.autoconnection.AutoConnectionActivity;
import com.evdeto.vas.ui.service.autoconnection.AutoContactActivity;
import com.evdeto.vas.ui.service.callForward.CallForwardActivity;
import com.evdeto.vas.ui.service.passwordservice.PasswordCallActivity;
import com.evdeto.vas.ui.service.passwordservice.ReceiverPasswordActivity;
import com.evdeto.vas.ui.service.spamarsblockplus.SpamArsActivity;
import com.evdeto.vas.ui.service.smsmanager.SmsManagerActivity;
import com.evdeto.vas.ui.service.findfriend.FindFriendActivity;
import com.evdeto.vas.ui.service.jaltevan.JalteVanActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ServiceScreensTest {

    @Test
    public void passwordCallSwitchIsStored() {
        join("NA00000324");
        PasswordCallActivity a = open(PasswordCallActivity.class, service(PasswordCallActivity.class, "NA00000324"));
        // the switch is enabled once the app (not only the server) has the config: clicking earlier is ignored
        assertTrue(waitFor(() -> view(a, R.id.use_switch).isEnabled()));
        view(a, R.id.use_switch).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_use_set))));
        // The whole stored object is the failure message; the check is that its serialized text
        // holds PSTC03 under tasSpiniAc.
        assertTrue(member.store.get("pcaspini").toString(), member.store.get("pcaspini").toString().contains("\"tasSpiniAc\":\"PSTC03\""));
    }

    @Test
    public void receiverPasswordSwitchIsStored() {
        join("NA00000314");
        ReceiverPasswordActivity a = open(ReceiverPasswordActivity.class, service(ReceiverPasswordActivity.class, "NA00000314"));
        assertTrue(waitFor(() -> view(a, R.id.use_switch).isEnabled()));
        view(a, R.id.use_switch).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_use_set))));
        // Turning the switch on writes PSTC03 to hlrPca; turning it off again writes PSTC02 to
        // tasPca, each checked only after its toast.
        assertEquals("PSTC03", member.store.get("pcaspini").getAsJsonObject().get("hlrPca").getAsString());
        view(a, R.id.use_switch).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_unused_set))));
        assertEquals("PSTC02", member.store.get("pcaspini").getAsJsonObject().get("tasPca").getAsString());
    }

    /** Shows the service's free allowance, sets a number through the picker (the app dials a feature code), then cancels it (the app dials the cancel number). */
    private void numberIsSetAndCleared(Class<? extends Activity> screen, String naCode, String config, String... allowance) {
        join(naCode);
        // Presets the config with isAllow "1" and both usage codes so that adding is permitted;
        // the not-allowed test uses "0".
        member.store.put(config, com.google.gson.JsonParser.parseString("{\"isAllow\":\"1\",\"voiceUsageCd\":\"CUC01\",\"smsUsageCd\":\"CUC01\"}"));
        Activity a = open(screen, service(screen, naCode));
        assertTrue(texts(a), waitFor(() -> shows(a, str(R.string.my_service_no_number))));
        // Each allowance text must appear; callers pass the figures their service shows, such as
        // "Total 50 min".
        for (String figure : allowance) assertTrue(texts(a), waitFor(() -> shows(a, figure)));
        view(a, R.id.add_btn).performClick();
        AutoContactActivity picker = open(AutoContactActivity.class, next(a));
        ((android.widget.EditText) view(picker, R.id.editSearchText)).setText("0299998888");
        view(picker, R.id.add_search_text).performClick();
        idle();
        // The picker's launched intent goes to network with the config name, and only then is the
        // picker expected to be finishing.
        network(next(picker), config);
        assertTrue(picker.isFinishing());
        back(a);
        // Back on the screen, the number shows dash-formatted and the cancel button appears.
        assertTrue(texts(a), waitFor(() -> shows(a, "02-9999-8888") && view(a, R.id.cancel_button).getVisibility() == View.VISIBLE));
        view(a, R.id.cancel_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the confirm button
        idle();
        // The confirmed cancel also launches an intent, handled the same way; afterwards the
        // no-number text returns and the number is gone.
        network(next(a), config);
        back(a);
        assertTrue(texts(a), waitFor(() -> shows(a, str(R.string.my_service_no_number)) && !shows(a, "02-9999-8888")));
    }

    @Test
    public void autoConnectionNumberIsSetAndCleared() {
        numberIsSetAndCleared(AutoConnectionActivity.class, "NA00000278", "autoconnection", "Total 50 min", "50 min 0 sec left");
    }

    @Test
    public void callForwardNumberIsSetAndCleared() {
        numberIsSetAndCleared(CallForwardActivity.class, "NA00001350", "callforward", "Total 100 min", "Total 100 messages", "100 messages left");
    }

    @Test
    public void callForwardNotAllowedShowsNotice() {
        join("NA00000318");
        // An existing number with isAllow "0": the screen lists the number, but add launches
        // nothing and shows the not-allowed dialog instead.
        member.store.put("callforward", new com.google.gson.JsonParser().parse("{\"mdn\":\"0311112222\",\"isAllow\":\"0\",\"voiceUsageCd\":\"CUC01\",\"smsUsageCd\":\"CUC01\"}"));
        CallForwardActivity a = open(CallForwardActivity.class, service(CallForwardActivity.class, "NA00000318"));
        assertTrue(texts(a), waitFor(() -> shows(a, "031-111-2222")));
        view(a, R.id.add_btn).performClick();
        idle();
        assertNull(next(a));
        assertTrue(com.evdeto.vas.Screens.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.service_call_forward_not_allow)));
    }

    @Test
    public void spamArsPrefixChangeIsStored() {
        join("NA00002128");
        SpamArsActivity a = open(SpamArsActivity.class,
                service(SpamArsActivity.class, "NA00002128"));
        // no history: the screen shows, its progress overlay gone
        assertTrue(waitFor(() -> member.store.containsKey("spamHistory") && view(a, R.id.v_progress) == null));
        // The change button stays disabled until a prefix box is toggled, and is disabled again
        // once the change is stored.
        assertFalse(view(a, R.id.change_button).isEnabled());
        view(a, R.id.box_030).performClick();
        assertTrue(view(a, R.id.change_button).isEnabled());
        view(a, R.id.change_button).performClick();
        assertTrue(waitFor(() -> toast().equals(str(R.string.service_spamarsp_change_complete))));
        assertEquals("030", list("spamNumbers").get(0).getAsJsonObject().get("number").getAsString());
        assertFalse(view(a, R.id.change_button).isEnabled());
    }

    @Test
    public void spamArsPrefixesAreChosenBeforeJoining() {
        // Starts from a fresh login with this service removed from the joined set, and marks
        // services for update so the refresh fetches the service map; the screen opens only once
        // the map holds this code.
        member = com.evdeto.vas.TestAccount.login();
        member.joined.remove("NA00002128");
        app.prefs.AccountPreferences.setWillUpdateServices(true);
        com.evdeto.vas.ServiceManager sm = ((com.evdeto.vas.MainApplication) org.robolectric.RuntimeEnvironment.getApplication()).getServiceManager();
        sm.refreshServiceInfo();
        assertTrue(waitFor(() -> sm.getServiceMap().getValue() != null && sm.getServiceMap().getValue().containsKey("NA00002128")));
        ServiceInfoActivity a = open(ServiceInfoActivity.class, service(ServiceInfoActivity.class, "NA00002128"));
        assertTrue(texts(a), waitFor(() -> shows(a, "Spam ARS block plus")));
        view(a, R.id.join_button).performClick(); // no caution to confirm: the prefix choice comes first
        // The prefix-choice fragment takes the container, and its next button stays disabled until
        // prefixes are chosen.
        assertTrue(waitFor(() -> current(a) instanceof spam.settings.SpamArsSettingFragment));
        assertFalse(view(a, R.id.btn_right).isEnabled());
        view(a, R.id.box_050).performClick();
        view(a, R.id.box_030).performClick();
        assertTrue(view(a, R.id.btn_right).isEnabled());
        view(a, R.id.btn_right).performClick();
        assertTrue(waitFor(() -> current(a) instanceof app.velteto.PaidJoinFragment));
        // The list handed to the join fragment is 030 then 050 although 050 was clicked first, so
        // its order does not follow the click order.
        assertEquals(java.util.Arrays.asList("030", "050"), current(a).getArguments().getStringArrayList("numberList"));
    }

    private static androidx.fragment.app.Fragment current(ServiceInfoActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.service_container);
    }

    @Test
    public void smsManagerLoadsWebPageWithEncryptedNumber() throws Exception {
        join("NA00001449");
        SmsManagerActivity a = open(SmsManagerActivity.class,
                service(SmsManagerActivity.class, "NA00001449"));
        android.webkit.WebView web = (android.webkit.WebView) view(a, R.id.webView);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must start with the configured base and a login path that carries mdn.
        assertTrue(url, url.startsWith(app.certtype.AppConfig.smsManagerUrl + "login?mdn="));
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection(); // what the web view loads
        assertEquals(200, page.getResponseCode());
        // The page served for that URL, fetched directly with status 200, must contain the
        // member's plain number.
        assertTrue(new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains(member.mdn));
    }

    @Test
    public void findFriendOpensStoreWhenAppMissing() throws Exception {
        join("NA00003708");
        FindFriendActivity a = open(FindFriendActivity.class,
                service(FindFriendActivity.class, "NA00003708"));
        // The move button's next intent is a view action whose data names the target app's
        // package.
        view(a, R.id.move_button).performClick();
        idle();
        Intent store = next(a);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("com.skp.FindFriend"));
    }

    @Test
    public void jalteVanListsAndDeletesCalls() {
        join("NA00004343");
        // One call entry under the service code, stamped now, so the list starts with a row.
        put("calls:NA00004343", "contentIdx", "4", "mdn", "0311112222", "createDate", String.valueOf(System.currentTimeMillis()));
        JalteVanActivity a = open(JalteVanActivity.class,
                service(JalteVanActivity.class, "NA00004343"));
        assertTrue(texts(a), waitFor(() -> shows(a, "031-111-2222")));
        assertEquals(android.view.View.GONE, view(a, R.id.empty_text).getVisibility());
        tapRowButton(a, R.id.recycler_view, 0, 1, R.id.delete_layout);
        // the last one gone: once the app has the answer, the empty text
        assertTrue(waitFor(() -> list("calls:NA00004343").size() == 0 && view(a, R.id.empty_text).getVisibility() == android.view.View.VISIBLE));
        assertEquals(str(R.string.message_success), toast());
        // With no entries left, the content layout is hidden as well.
        assertEquals(android.view.View.GONE, view(a, R.id.content_layout).getVisibility());
    }

    @Test
    public void receiverPasswordChangeButtonCallsArs() {
        join("NA00000314");
        ReceiverPasswordActivity a = open(ReceiverPasswordActivity.class, service(ReceiverPasswordActivity.class, "NA00000314"));
        android.widget.Button change = (android.widget.Button) view(a, R.id.change_button);
        // The button must be shown and labelled before it is clicked.
        assertTrue(change.isShown() && change.getText().length() > 0);
        change.performClick();
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number comes from a string resource, with a tel: prefix.
        assertEquals("tel:" + str(R.string.service_passwdcallee_change_asterisk_number), call.getDataString());
    }

    @Test
    public void spamArsHistoryIsListedAndDeleted() {
        join("NA00002128");
        // One history entry, so the list starts with a row to delete.
        put("spamHistory", "idx", "6", "mdn", "0311112222", "createDate", String.valueOf(System.currentTimeMillis()));
        SpamArsActivity a = open(SpamArsActivity.class, service(SpamArsActivity.class, "NA00002128"));
        assertTrue(texts(a), waitFor(() -> shows(a, "031-111-2222")));
        tapRowButton(a, R.id.list_view, 0, 1, R.id.delete_layout);
        // the app's answer, not only the server's list: an answer left pending would land in the next test
        assertTrue(waitFor(() -> list("spamHistory").size() == 0 && toast().equals(str(R.string.message_success))));
        // Besides the stored list emptying, the row must also leave the screen.
        assertTrue(texts(a), waitFor(() -> !shows(a, "031-111-2222")));
    }
}
