package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingActivity;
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

import app.renbetro.DorleTixSettingViewModel;
import vasserver.VasServer;

/** MENU-24 / SVC-19: the Smart Call Pick settings screen shows the pack, edits it and saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PackSettingTest {
    private static final String PICK = PackPurchaseTest.PICK;
    private VasServer.Member member;

    @After
    public void forgetPack() {
        if (member != null) member.store.remove("vaspass:" + PICK);
    }

    /** The member holds the pack with Call block and TARS (and T safe call on its own). */
    private DorleTixSettingActivity openWithPack() {
        member = ServiceJoinTest.loadServices(PICK, "NA00004689");
        JsonArray pack = new JsonArray();
        pack.add("NA00000273");
        pack.add("NA00005172");
        member.store.put("vaspass:" + PICK, pack);
        return open();
    }

    private static DorleTixSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorleTixSettingActivity.class).putExtra("naCode", PICK);
        return Robolectric.buildActivity(DorleTixSettingActivity.class, intent).setup().get();
    }

    @Test
    public void showsPackAndJoinDateThenSavesNewSelection() throws Exception {
        DorleTixSettingActivity a = openWithPack();
        RecyclerView picks = a.findViewById(R.id.pick_recycler_view);
        RecyclerView others = a.findViewById(R.id.recycler_view);
        DorleTixSettingViewModel terms = ViewModelProviders.of(a.getSupportFragmentManager().findFragmentByTag("settingFragment"),
                ViewModelProvider.AndroidViewModelFactory.getInstance(a.getApplication())).get(DorleTixSettingViewModel.class);
        // a save before the terms list has answered asks for no terms (the app's own order)
        assertTrue(MenuWait.until(() -> picks.getChildCount() == 2 && others.getChildCount() == 1 && terms.termsList.getValue() != null));
        String date = ((TextView) a.getSupportFragmentManager().findFragmentByTag("settingFragment").getView().findViewById(R.id.title)).getText().toString();
        assertTrue(date, date.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        PackPurchaseTest.row(others, "Safe call lite").performClick();
        PackPurchaseTest.row(picks, "Call block").performClick();
        a.findViewById(R.id.save_button).performClick();
        PackPurchaseTest.agreeTerms(a, "Safe call lite terms"); // its own terms (TTC07) first
        // Safe call lite needs T safe call left by hand: the screen asks, then leaves it and saves.
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertEquals(a.getString(R.string.smart_call_pick_modify_manual_close, "T safe call"), MenuWait.message());
        MenuWait.press(R.id.button2);
        assertTrue(MenuWait.until(() -> "[\"NA00005172\",\"NA00004805\"]".equals(String.valueOf(member.store.get("vaspass:" + PICK)))));
        assertFalse(member.joined.contains("NA00004689"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // success is published after 10 s
        assertTrue(MenuWait.until(a::isFinishing));

        DorleTixSettingActivity again = open();
        RecyclerView picked = again.findViewById(R.id.pick_recycler_view);
        assertTrue(MenuWait.until(() -> picked.getChildCount() == 2));
        PackPurchaseTest.row(picked, "TARS");
        PackPurchaseTest.row(picked, "Safe call lite");
    }

    /** Below the pack price the save is refused with a toast; with nothing changed, save just closes. */
    @Test
    public void belowPackPriceIsRefusedAndNoChangeCloses() {
        DorleTixSettingActivity a = openWithPack();
        RecyclerView picks = a.findViewById(R.id.pick_recycler_view);
        assertTrue(MenuWait.until(() -> picks.getChildCount() == 2));
        PackPurchaseTest.row(picks, "TARS").performClick();
        a.findViewById(R.id.save_button).performClick();
        assertEquals(a.getString(R.string.smart_call_pick_check_min_price, "3,300"), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        PackPurchaseTest.row(picks, "TARS").performClick();
        a.findViewById(R.id.save_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals("[\"NA00000273\",\"NA00005172\"]", member.store.get("vaspass:" + PICK).toString());
    }
}
