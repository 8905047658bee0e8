/*
 * End-to-end tests of TARS migration, where a member chooses one of several ARS. The first test
 * runs from the intro to the main screen's TARS card, which must start TarsActivity with
 * tarsMigration set. There the member previews one ARS, returns, picks the other and confirms. The
 * fake server must then hold only the chosen ARS, made active, and the settings screen must follow
 * once. The second test opens the choice screen directly with one ARS and checks the read-only
 * preview. rows() waits for the choice list and lays it out so its rows can be clicked.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.Screens;
import com.evdeto.vas.test.main.Main;
import com.evdeto.vas.test.services.HomeCardTest;
import com.evdeto.vas.ui.main.MainActivity;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import org.junit.Test;

import app.service.tars.TarsFragment;
import app.service.tars.TarsGuideFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsMigrationTest {
    /** tars-1, tars-2: a member with two ARS taps the TARS card (from the intro) and gets the choice; after previewing one and coming back, the chosen one is kept and the settings follow. */
    @Test
    public void keepsChosenArsAndDeletesTheOther() throws Exception {
        VasServer.Member m = Tars.join("NA00005172");
        // Two ARS: "7" is active and "8" is not. The test keeps "8".
        m.store.put("tars:ars", JsonParser.parseString("[{\"arsId\":\"7\",\"arsName\":\"a\",\"createDate\":0,\"isAutoresponseActive\":\"1\"},"
                + "{\"arsId\":\"8\",\"arsName\":\"b\",\"createDate\":0,\"isAutoresponseActive\":\"0\"}]"));
        MainActivity main = Main.fromIntro(m);
        Fragment my = HomeCardTest.page(main);
        Tars.waitFor(() -> my.getView() != null && my.getView().findViewById(R.id.tars_switch) != null);
        Tars.idle(500); // the card's ARS list answers
        TarsCardTest.card(my).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TarsActivity.class.getName(), intent.getComponent().getClassName());
        // The card's intent must carry tarsMigration=true, which puts TarsActivity into the choice
        // flow.
        assertTrue(intent.getBooleanExtra("tarsMigration", false));
        TarsActivity a = Robolectric.buildActivity(TarsActivity.class, intent).setup().get();
        // Waits for both ARS rows before clicking into the first one.
        RecyclerView list = rows(a, 2);
        list.getChildAt(0).findViewById(R.id.confirm_button).performClick(); // the first ARS's preview, then back
        Tars.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof TarsGuideFragment);
        Tars.waitFor(() -> { // back, once the preview has loaded (the app ignores back while loading)
            if (a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof TarsGuideFragment) a.onBackPressed();
            return a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof TarsFragment;
        });
        // The list is waited for and laid out again after coming back, before its rows are
        // clicked.
        RecyclerView back = rows(a, 2);
        android.app.Dialog before = ShadowDialog.getLatestDialog(); // the main screen's event popup
        a.findViewById(R.id.save_button).performClick(); // nothing chosen: nothing asked
        Tars.idle(100);
        // The latest dialog is unchanged, so saving with no choice raised no new dialog.
        org.junit.Assert.assertSame(before, ShadowDialog.getLatestDialog());
        Tars.idle(500); // taps within 500 ms count once
        // Row 1 is ARS "8", the one to keep.
        back.getChildAt(1).findViewById(R.id.content_layout).performClick();
        Tars.idle(100);
        a.findViewById(R.id.save_button).performClick();
        Tars.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the app's dialogs: button2 confirms
        // "arsId" occurring once means the split gives two pieces, for example [{"arsId":"8",...}]
        // becomes two. So only the kept ARS is left.
        Tars.waitFor(() -> Tars.stored(m, "tars:ars").split("arsId").length == 2);
        String ars = Tars.stored(m, "tars:ars");
        // The kept ARS must be "8" and now active, although it was seeded inactive.
        assertTrue(ars, ars.contains("\"arsId\":\"8\"") && ars.contains("\"isAutoresponseActive\":\"1\""));
        Tars.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.service_container) instanceof TarsSettingsFragment);
        Tars.settle();
        // After the flow settles, exactly one settings fragment must exist, so the switch did not
        // add it twice.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TarsSettingsFragment).count());
    }

    /** The choice screen's list, laid out once it holds n rows. */
    private static RecyclerView rows(TarsActivity a, int n) {
        // The list view and its adapter may not exist yet, so each is checked before the item
        // count.
        Tars.waitFor(() -> a.findViewById(R.id.infoRecyclerView) != null && ((RecyclerView) a.findViewById(R.id.infoRecyclerView)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.infoRecyclerView)).getAdapter().getItemCount() == n);
        RecyclerView list = a.findViewById(R.id.infoRecyclerView);
        // Laid out at a fixed size so getChildAt returns real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void previewsOneArsReadOnly() {
        // The settings seed has a single ARS, so the choice list should show one row.
        TarsSettingsTest.seeded();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TarsActivity.class)
                .putExtra("naCode", "NA00005172").putExtra("tarsMigration", true);
        TarsActivity a = Robolectric.buildActivity(TarsActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.infoRecyclerView);
        Tars.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Opens the preview of the only ARS.
        list.getChildAt(0).findViewById(R.id.confirm_button).performClick();
        // The read-only guide must show the seeded greeting text.
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Hello, I am busy."));
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TarsGuideFragment));
        Tars.waitFor(() -> Screens.visibleTexts(a.getWindow().getDecorView()).contains("Call me back")); // the dial list
    }
}
