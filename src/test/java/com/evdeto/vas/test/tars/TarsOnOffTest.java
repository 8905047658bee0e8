/*
 * Test of the TARS quick on/off screen, reached from the main screen's pick card, which bundles
 * TARS. It seeds one unplayed history entry and no user config. It checks the unread count and
 * that turning TARS on is saved to the server. It also checks that a second change right after is
 * refused with the app's time-left toast and changes nothing. The @After method removes the pick
 * from the shared test account so later tests do not see it.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.test.services.HomeCardTest;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.tars.TarsOnOffActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.tars.bridge.TarsOnOffViewModel;
import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsOnOffTest {
    /** The pick and its TARS stay with this test: the app reads the pick's list as the member's. */
    @After
    public void leavePick() {
        // Runs after each test on the same account member and removes the pick's list and its
        // joined entry.
        VasServer.Member m = TestServer.get().member(TestAccount.MDN);
        m.store.remove("vaspass:NA00006399");
        m.joined.remove("NA00006399");
    }

    @Test
    public void togglesTarsAndShowsUnreadCount() {
        VasServer.Member m = Tars.join("NA00006399");
        // Cleared first so NA00006399 is the member's only joined product.
        m.joined.clear();
        m.joined.add("NA00006399"); // TARS comes with the smart call pick
        // The pick's product list names NA00005172.
        m.store.put("vaspass:NA00006399", JsonParser.parseString("[\"NA00005172\"]"));
        // One unplayed history entry; the screen should count it as one unread.
        JsonArray history = new JsonArray();
        JsonObject h = new JsonObject();
        h.addProperty("useHistoryId", "1");
        h.addProperty("callerId", "01099998888");
        h.addProperty("isPlayed", "0");
        history.add(h);
        m.store.put("tars:history", history);
        // No stored user config, so the first toggle starts from the server's default state.
        m.store.remove("tars:user");
        // tars-10: the pick card's TARS row (main screen, reached from the intro) opens the TARS quick settings
        MainActivity main = Main.fromIntro(m);
        Fragment my = HomeCardTest.page(main);
        // Waits until the card has added at least one service row; the first row is TARS.
        Tars.waitFor(() -> my.getView() != null && my.getView().findViewById(R.id.service_holder) != null
                && ((ViewGroup) my.getView().findViewById(R.id.service_holder)).getChildCount() > 0);
        ((ViewGroup) my.getView().findViewById(R.id.service_holder)).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TarsOnOffActivity.class.getName(), intent.getComponent().getClassName());
        TarsOnOffActivity a = Robolectric.buildActivity(TarsOnOffActivity.class, intent).setup().get();
        // The number text starting with "1" shows the single unplayed entry was counted.
        Tars.waitFor(() -> a.findViewById(R.id.toggle) != null && ((TextView) a.findViewById(R.id.number_text)).getText().toString().startsWith("1"));
        // Obtains the activity-scoped view model with the application factory, which gives the
        // same instance the screen uses.
        TarsOnOffViewModel model = androidx.lifecycle.ViewModelProviders.of(a, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(a.getApplication())).get(TarsOnOffViewModel.class);
        Tars.waitFor(() -> model.userConfig.getValue() != null); // the toggle acts once the user config has answered
        CompoundButton toggle = a.findViewById(R.id.toggle);
        toggle.performClick();
        // Turning the toggle on must reach the server as isAutoresponseActive true.
        Tars.waitFor(() -> Tars.stored(m, "tars:user").contains("\"isAutoresponseActive\":true"));
        assertTrue(toggle.isChecked());
        Tars.waitFor(() -> a.getString(R.string.service_use_set).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        toggle.performClick(); // a second change within 30 s is refused with the time left
        Tars.idle(300);
        assertTrue(toggle.isChecked());
        // The refusal toast must match the time-left text the application computes.
        assertEquals(((com.evdeto.vas.MainApplication) a.getApplication()).getTarsChangeLiteTimeLeftText(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused change must not reach the server.
        assertTrue(Tars.stored(m, "tars:user").contains("\"isAutoresponseActive\":true"));
    }
}
