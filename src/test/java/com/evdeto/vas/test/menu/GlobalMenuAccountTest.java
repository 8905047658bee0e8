/*
 * Exercises the global-menu account screens under Robolectric against TestServer: logout and its
 * confirmation, the notice list, a notice looked up by id, the push switch and its terms link.
 * accountScreen is shared with DeleteAccountTest. It opens the main screen's drawer through
 * GlobalMenuDrawerTest.menu and builds AccountSettingActivity from the intent that the number row
 * started. The test that empties the catalogue's notices restores them in finally, because other
 * tests read the same catalogue through TestServer.get().
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;
import com.evdeto.vas.ui.globalmenu.NoticeActivity;
import com.evdeto.vas.ui.globalmenu.PushSettingActivity;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;

/** Account, notices, push settings. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMenuAccountTest {

    /** The account screen as a user opens it: the number row of the main screen's side menu. */
    static AccountSettingActivity accountScreen() {
        // MenuWait.main builds a new MainActivity on each call, so it reads the login state set
        // just before.
        MainActivity main = MenuWait.main();
        GlobalMenuDrawerTest.menu(main).findViewById(R.id.global_menu_mdn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The class-name check makes sure the number row leads to the account screen and not to
        // another page.
        assertEquals(AccountSettingActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AccountSettingActivity.class, open).setup().get();
    }

    @Test
    public void accountScreenLogsOutAfterConfirm() {
        TestAccount.login();
        AccountSettingActivity a = accountScreen();
        // The number shows masked, with asterisks in place of some digit positions.
        assertEquals("010-12**-56**", ((TextView) a.findViewById(R.id.mdn)).getText().toString());
        a.findViewById(R.id.logout_button).performClick();
        assertEquals(a.getString(R.string.dialog_msg_logout_confirm), MenuWait.message());
        MenuWait.press(R.id.button1); // "no" keeps the member signed in
        assertTrue(AccountPreferences.isLoggedIn());
        a.findViewById(R.id.logout_button).performClick();
        // button2 confirms the logout.
        MenuWait.press(R.id.button2);
        // Logout is polled, not asserted at once, so it may finish after a later turn of the
        // looper.
        assertTrue(MenuWait.until(() -> !AccountPreferences.isLoggedIn()));
    }

    @Test
    public void noticeListShowsServerNotices() {
        TestAccount.login();
        NoticeActivity a = Robolectric.setupActivity(NoticeActivity.class);
        // The list is polled until a notice title from the server's catalogue is visible on
        // screen.
        assertTrue(MenuWait.until(() -> MenuWait.shows(a.getWindow().getDecorView(), "Service hours")));
    }

    /** A notice the server lacks says so and the screen closes on confirm; no notices at all (TC404) shows the empty view. */
    @Test
    public void unknownNoticeSaysNotFoundAndNoNoticesShowsEmptyView() {
        TestAccount.login();
        // The noticeId extra asks for a notice that the catalogue lacks.
        android.content.Intent open = new android.content.Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("noticeId", "99999");
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, open).setup().get();
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertEquals(a.getString(R.string.notice_not_found), MenuWait.message());
        // button3 is the single button of a one-button dialog; pressing it closes the activity.
        MenuWait.press(R.id.button3);
        assertTrue(a.isFinishing());

        com.google.gson.JsonObject catalog = TestServer.get().catalog;
        // The original element is kept so it can be put back, and an empty array takes its place.
        com.google.gson.JsonElement notices = catalog.remove("notices");
        catalog.add("notices", new com.google.gson.JsonArray());
        try {
            NoticeActivity empty = Robolectric.setupActivity(NoticeActivity.class);
            // With an empty notices array the screen shows its empty view instead of a list.
            assertTrue(MenuWait.until(() -> empty.findViewById(R.id.empty_notice).getVisibility() == android.view.View.VISIBLE));
        } finally {
            // JsonObject.add replaces the value under an existing key, so this swaps the empty
            // array back for the original notices.
            catalog.add("notices", notices);
        }
    }

    @Test
    public void pushSwitchSendsConfigToServer() {
        vasserver.VasServer.Member m = TestAccount.login();
        // Removing the stored push config makes the screen start from its default, which the next
        // checks expect to be on.
        m.store.remove("pushConfigList");
        PushSettingActivity a = Robolectric.setupActivity(PushSettingActivity.class);
        SwitchCompat sw = a.findViewById(R.id.menu_service_push_setting).findViewById(R.id.switch_btn);
        // The switch is polled until clickable, because it can only be clicked once the screen has
        // loaded the config; only then is its checked state read.
        assertTrue(MenuWait.until(sw::isClickable));
        assertTrue(sw.isChecked());
        sw.performClick();
        // The tap sends the new config; the server stores it under pushConfigList, whose text then
        // contains false.
        assertTrue(MenuWait.until(() -> String.valueOf(m.store.get("pushConfigList")).contains("false")));
        // Becoming clickable again marks the end of the round trip, after which the switch shows
        // the new state.
        assertTrue(MenuWait.until(sw::isClickable));
        assertFalse(sw.isChecked());
    }

    /** The push settings' "[View terms]" opens the TTC04 page, served although Linkify lower-cases the link. */
    @Test
    public void pushTermsLinkOpensItsPage() throws Exception {
        // Main.fromIntro goes through the intro, which stores the server's terms links that the
        // terms page needs.
        MainActivity main = Main.fromIntro(TestAccount.login());
        GlobalMenuDrawerTest.menu(main).findViewById(R.id.global_menu_push).performClick();
        PushSettingActivity a = Robolectric.buildActivity(PushSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView link = a.findViewById(R.id.menu_marketing_push_setting).findViewById(R.id.terms_link);
        ((android.text.Spanned) link.getText()).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Intent open = shadowOf(a).getNextStartedActivity();
        TermsDetailActivity t = Robolectric.buildActivity(TermsDetailActivity.class, open).setup().get();
        // The shadow WebView records the last URL the terms page loaded.
        String url = shadowOf((android.webkit.WebView) t.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Opens a real HTTP connection to that URL; the URL is the assert message, so a failure
        // shows the address that was tried.
        assertEquals(url, 200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }
}
