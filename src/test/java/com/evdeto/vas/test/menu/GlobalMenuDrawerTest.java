/*
 * Checks the main screen's side menu under Robolectric. It covers which rows show when logged in
 * or out, the masked number, the notice badge and the version, and where the call-centre, licence
 * and agency rows lead. menu opens the drawer the way a user does and returns the global-menu
 * fragment's view, and GlobalMenuAccountTest reuses it. Each test sets its state before the main
 * screen is built: through TestAccount and AppPreferences, or written straight to
 * SharedPreferences and followed by AccountPreferences.init.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.ui.globalmenu.RecommendAgencyActivity;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.util.Version;

/** The drawer menu, customer centre, open-source licences. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMenuDrawerTest {

    /** Opens the main screen's side menu as a user does: the menu button slides out the drawer that holds the global menu. */
    static View menu(MainActivity main) {
        // The tap only starts the drawer's slide; it is fully open only after the window has
        // drawn.
        main.findViewById(R.id.menu_button).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View root = main.getWindow().getDecorView();
        // Bitmap sizes must be at least 1, so Math.max covers a root that has not been laid out
        // yet and has a width or height of 0.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Each poll draws the whole window into the bitmap; isDrawerOpen becomes true once the
        // slide has finished.
        assertTrue(MenuWait.until(() -> {
            root.draw(new Canvas(frame)); // the drawer's slide moves on as the window draws
            return drawer.isDrawerOpen(GravityCompat.START);
        }));
        // The global menu is the fragment in side_menu_container, and its view is what the tests
        // search.
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.side_menu_container).getView();
        // isShown is true only when the view and all of its parents are visible, so this proves
        // that the drawer really shows it.
        assertTrue(menu.isShown());
        return menu;
    }

    @Test
    public void loggedOutShowsLoginPromptAndVersion() {
        TestAccount.phone();
        View v = menu(MenuWait.main());
        // With no login, the start-auth row shows and the lockscreen row is gone.
        assertEquals(View.VISIBLE, v.findViewById(R.id.global_menu_start_auth).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.global_menu_lockscreen).getVisibility());
        assertTrue(MenuWait.shows(v, Version.current().toString()));
    }

    @Test
    public void loggedInShowsMaskedNumberAndNewNoticeBadge() {
        TestAccount.login();
        // The flag is set before the main screen is built, so the menu reads it when it first
        // fills in.
        AppPreferences.setHasNewNotice(true);
        View v = menu(MenuWait.main());
        assertEquals(View.GONE, v.findViewById(R.id.global_menu_start_auth).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.global_menu_push).getVisibility());
        // The number is masked in the same form as on the account screen.
        assertTrue(MenuWait.shows(v, "010-12**-56**"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.new_notice_badge).getVisibility());
    }

    @Test
    public void callCentreOpensDialerOn114() {
        TestAccount.login();
        MainActivity main = MenuWait.main();
        menu(main).findViewById(R.id.global_menu_call_center).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with tel:114 filled in rather than placing the call.
        assertEquals("tel:114", dial.getDataString());
    }

    /** The licence row opens the page of the server's TTC05 terms, which the intro stored. */
    @Test
    public void openSourceOpensTheServersLicencePage() {
        String url = null;
        for (JsonElement t : TestServer.get().catalog.getAsJsonArray("terms")) {
            // The loop keeps the url of the last TTC05 entry; if the catalogue has none, url stays
            // null and the next assert names what is missing.
            if ("TTC05".equals(t.getAsJsonObject().get("termsCd").getAsString())) url = t.getAsJsonObject().get("url").getAsString();
        }
        assertNotNull("the server's catalogue lists the open-source licences (TTC05)", url);
        MainActivity main = Main.fromIntro(TestAccount.login()); // the intro also stores the server's terms
        menu(main).findViewById(R.id.global_menu_open_source).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(),
                main.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        // The licence address travels as the url query parameter of the intent's data; endsWith
        // accepts anything in front of the catalogue's url.
        assertTrue(open.getData().getQueryParameter("url").endsWith(url));
    }

    /** The agency row opens registration only while no agency name is stored; without TTC05 the licence row does nothing. */
    @Test
    public void agencyRowByStoredNameAndLicenceRowWithoutTerms() {
        TestAccount.login();
        Context app = RuntimeEnvironment.getApplication();
        // Dropping TermsUrlTTC05 from the AppPreferences file leaves the app with no licence
        // address to open.
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().remove("TermsUrlTTC05").commit();
        app.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE).edit().putString("RecommendAgencyName", "Dealer One").commit();
        // init is called after each direct write to the AccountPreferences file, before the menu
        // reads the value through it.
        AccountPreferences.init(app);
        MainActivity main = MenuWait.main();
        View v = menu(main);
        View agency = v.findViewById(R.id.global_menu_recommend_agency);
        assertTrue(MenuWait.shows(agency, "Dealer One"));
        // While a name is stored, the agency row shows it and cannot be clicked.
        assertFalse(agency.isClickable());
        // Earlier started intents are cleared, so the null below is caused by the licence-row tap
        // alone.
        shadowOf(main).clearNextStartedActivities();
        v.findViewById(R.id.global_menu_open_source).performClick();
        // Without the TTC05 address the licence row starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        app.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE).edit().remove("RecommendAgencyName").commit();
        AccountPreferences.init(app);
        // The row becomes clickable again once the menu sees that the name has gone.
        MenuWait.until(() -> agency.isClickable());
        assertFalse(MenuWait.shows(agency, "Dealer One"));
        agency.performClick();
        // With no stored name the row starts agency registration.
        assertEquals(RecommendAgencyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
