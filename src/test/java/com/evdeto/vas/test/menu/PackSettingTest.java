/*
 * Drives the Smart Call Pick settings screen under Robolectric against the test VasServer. Each
 * test seeds the member's joined services and stored pack, then opens DorleTixSettingActivity with
 * the pack's code as the naCode extra. It clicks rows and Save, then checks the server's stored
 * pack and joined set. MenuWait.until polls for results that arrive asynchronously, and the main
 * looper is advanced by hand where the screen delays its close. The stored pack is shared server
 * state, so forgetPack removes it after each test that set member. The third test runs the other
 * way: it leaves the pack from the host menu, then rejoins one of the pack's services from All
 * services.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.test.services.HomeCardTest;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.dorletix.DorleTixSettingActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.galtanor.vas.R;
import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AccountPreferences;
import app.renbetro.DorleTixSettingViewModel;
import app.velteto.PaidJoinFragment;
import vasserver.VasServer;

/** The Smart Call Pick settings screen shows the pack, edits it and saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PackSettingTest {
    private static final String PICK = PackPurchaseTest.PICK;
    /**
     * Set by openWithPack or by the third test; it stays null in a test that uses neither, and
     * forgetPack then does nothing.
     */
    private VasServer.Member member;

    /**
     * Runs after each test, so that a pack written here is not seen by a later test.
     */
    @After
    public void forgetPack() {
        if (member != null) member.store.remove("vaspass:" + PICK);
    }

    /** The member holds the pack with Call block and TARS (and T safe call on its own). */
    private DorleTixSettingActivity openWithPack() {
        // Signs in with T safe call joined on its own, then stores the pack as a JSON array of
        // service codes under "vaspass:" plus the pack code; the store is filled before open() so
        // the screen's first load already finds the pack.
        member = ServiceJoinTest.loadServices(PICK, "NA00004689");
        JsonArray pack = new JsonArray();
        pack.add("NA00000273");
        pack.add("NA00005172");
        member.store.put("vaspass:" + PICK, pack);
        return open();
    }

    private static DorleTixSettingActivity open() {
        // The pack code travels in the naCode extra; setup() takes the activity through create,
        // start and resume, so its fragment and views exist when it returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorleTixSettingActivity.class).putExtra("naCode", PICK);
        return Robolectric.buildActivity(DorleTixSettingActivity.class, intent).setup().get();
    }

    @Test
    public void showsPackAndJoinDateThenSavesNewSelection() throws Exception {
        DorleTixSettingActivity a = openWithPack();
        RecyclerView picks = a.findViewById(R.id.pick_recycler_view);
        RecyclerView others = a.findViewById(R.id.recycler_view);
        // Scoping the provider to the setting fragment returns the same view model instance that
        // fragment uses, so the test can see when its terms list has loaded.
        DorleTixSettingViewModel terms = ViewModelProviders.of(a.getSupportFragmentManager().findFragmentByTag("settingFragment"),
                ViewModelProvider.AndroidViewModelFactory.getInstance(a.getApplication())).get(DorleTixSettingViewModel.class);
        // a save before the terms list has answered asks for no terms (the app's own order)
        assertTrue(MenuWait.until(() -> picks.getChildCount() == 2 && others.getChildCount() == 1 && terms.termsList.getValue() != null));
        // The setting fragment's title carries the join date; only the current calendar year is
        // checked, so the result does not depend on the day the test runs.
        String date = ((TextView) a.getSupportFragmentManager().findFragmentByTag("settingFragment").getView().findViewById(R.id.title)).getText().toString();
        assertTrue(date, date.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        // Adds Safe call lite from the other services and drops Call block from the pack, which
        // leaves TARS and Safe call lite.
        PackPurchaseTest.row(others, "Safe call lite").performClick();
        PackPurchaseTest.row(picks, "Call block").performClick();
        a.findViewById(R.id.save_button).performClick();
        PackPurchaseTest.agreeTerms(a, "Safe call lite terms"); // its own terms (TTC07) first
        // Safe call lite needs T safe call left by hand: the screen asks, then leaves it and saves.
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertEquals(a.getString(R.string.smart_call_pick_modify_manual_close, "T safe call"), MenuWait.message());
        MenuWait.press(R.id.button2);
        // The saved pack is compared as JSON text, so order matters: TARS, then Safe call lite;
        // String.valueOf also copes with a missing entry while the save is still in flight.
        assertTrue(MenuWait.until(() -> "[\"NA00005172\",\"NA00004805\"]".equals(String.valueOf(member.store.get("vaspass:" + PICK)))));
        // T safe call, joined on its own at the start, has been left as part of the save.
        assertFalse(member.joined.contains("NA00004689"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // success is published after 10 s
        // The screen finishes only after that delay.
        assertTrue(MenuWait.until(a::isFinishing));

        // A fresh screen reads the saved pack back from the server; each name is looked up with
        // row() and nothing is clicked.
        DorleTixSettingActivity again = open();
        RecyclerView picked = again.findViewById(R.id.pick_recycler_view);
        assertTrue(MenuWait.until(() -> picked.getChildCount() == 2));
        PackPurchaseTest.row(picked, "TARS");
        PackPurchaseTest.row(picked, "Safe call lite");
    }

    /** Below the pack price the save is refused with a toast; with nothing changed, save just closes. */
    @Test
    public void belowPackPriceIsRefusedAndNoChangeCloses() {
        // Starting from the two-service pack, removing TARS leaves Call block alone, and Save is
        // refused with the minimum-price message carrying "3,300".
        DorleTixSettingActivity a = openWithPack();
        RecyclerView picks = a.findViewById(R.id.pick_recycler_view);
        assertTrue(MenuWait.until(() -> picks.getChildCount() == 2));
        PackPurchaseTest.row(picks, "TARS").performClick();
        a.findViewById(R.id.save_button).performClick();
        assertEquals(a.getString(R.string.smart_call_pick_check_min_price, "3,300"), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the screen open for another edit.
        assertFalse(a.isFinishing());
        // Clicking TARS again restores the seeded pack, so Save finds no change and closes at
        // once, with no dialog and no looper wait, and the stored pack is unchanged.
        PackPurchaseTest.row(picks, "TARS").performClick();
        a.findViewById(R.id.save_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals("[\"NA00000273\",\"NA00005172\"]", member.store.get("vaspass:" + PICK).toString());
    }
    /** Leaving the pack from its settings screen's menu: All services offers its services again, and one of them joins. */
    @Test
    public void leftPackOffersItsServicesAgain() {
        // Joins only the pack itself and stores TARS and Safe call lite as its contents.
        member = ServiceJoinTest.loadServices(PICK);
        JsonArray pack = new JsonArray();
        pack.add("NA00005172");
        pack.add("NA00004805");
        member.store.put("vaspass:" + PICK, pack);
        // Repeats the refresh from loadServices, which ran before the pack was stored; polling
        // goes on until TARS reports being joined through the pack.
        AccountPreferences.setWillUpdateServices(true);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getServiceManager().refreshServiceInfo();
        assertTrue(MenuWait.until(() -> app.getServiceManager().getServiceMap().getValue().get("NA00005172").isJoinedAsCallPick()));
        MainActivity main = MenuWait.main();
        assertTrue(MenuWait.until(() -> MenuWait.onMyServices(main, "Smart call pick")));
        // Page 1 of the main pager is All services: Call block, outside the pack, is offered
        // there, while TARS, inside it, is not.
        View all = ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        RecyclerView list = all.findViewById(R.id.recycler_view);
        assertTrue(HomeCardTest.card(list, "Call block") != null && HomeCardTest.card(list, "TARS") == null);
        // The settings button on the pack's My services card starts the settings screen;
        // Robolectric only records the start, so the intent is built into an activity here.
        HomeCardTest.card(MenuWait.myPage(main).findViewById(R.id.recycler_view), "Smart call pick").findViewById(R.id.setting_button).performClick();
        DorleTixSettingActivity host = Robolectric.buildActivity(DorleTixSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(MenuWait.until(() -> host.getSupportFragmentManager().findFragmentByTag("settingFragment") != null));
        // executePendingTransactions commits the close dialog at once, so it can be found by its
        // tag.
        shadowOf(host).clickMenuItem(R.id.service_close);
        host.getSupportFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ServiceCloseDialog");
        assertTrue(MenuWait.until(() -> d.getView() != null));
        // Pressing negative_button is what leaves the pack; the server then drops the pack code
        // from joined.
        d.getView().findViewById(R.id.negative_button).performClick();
        assertTrue(MenuWait.until(() -> !member.joined.contains(PICK)));

        // MenuWait.later waits for All services to refresh and list both former pack services
        // again.
        assertTrue(MenuWait.later(() -> HomeCardTest.card(list, "TARS") != null && HomeCardTest.card(list, "Safe call lite") != null));
        // Clears earlier starts, so the next intent taken is the one from the TARS card.
        shadowOf(main).clearNextStartedActivities();
        HomeCardTest.card(list, "TARS").performClick();
        ServiceInfoActivity info = Robolectric.buildActivity(ServiceInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(MenuWait.until(() -> info.findViewById(R.id.join_button) != null && info.findViewById(R.id.join_button).isShown()));
        info.findViewById(R.id.join_button).performClick();
        assertTrue(MenuWait.until(() -> ServiceJoinTest.current(info) instanceof PaidJoinFragment));
        // Ticking the agreement box enables btn_right, which pays and joins TARS on its own.
        info.findViewById(R.id.agree_box).performClick();
        info.findViewById(R.id.btn_right).performClick();
        assertTrue(MenuWait.until(() -> member.joined.contains("NA00005172")));
        // Waits for the join's answer before the test ends.
        ServiceJoinTest.closed(info);
    }
}
