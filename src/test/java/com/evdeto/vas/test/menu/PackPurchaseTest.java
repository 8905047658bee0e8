package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;
import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;
import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;
import com.galtanor.vas.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.renbetro.TermsViewModel;
import vasserver.VasServer;

/** Build a pack, agree to its terms, close the conflicting service, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PackPurchaseTest {
    static final String PICK = "NA00006399";
    private VasServer.Member member;

    @After
    public void forgetPack() {
        if (member != null) member.store.remove("vaspass:" + PICK);
    }

    @Test
    public void buildAgreeCloseManualServiceThenPay() throws Exception {
        member = ServiceJoinTest.loadServices("NA00004689"); // T safe call, which Safe call makes the user leave by hand
        DorleTixJoinActivity a = Robolectric.setupActivity(DorleTixJoinActivity.class);
        RecyclerView rows = a.findViewById(R.id.service_list);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 3));
        row(rows, "TARS").performClick();
        row(rows, "Safe call lite").performClick();
        assertEquals("2", ((TextView) a.findViewById(R.id.serviceCount)).getText().toString());

        // Safe call lite has its own terms (TTC07 in the catalogue): Next goes through TermsSmsActivity (request 1001) first.
        TermsViewModel terms = ViewModelProviders.of(a, ViewModelProvider.AndroidViewModelFactory.getInstance(a.getApplication())).get(TermsViewModel.class);
        assertTrue(MenuWait.until(() -> terms.termsInfoResult.getValue() != null));
        a.findViewById(R.id.joinLayout).performClick();
        assertEquals(1001, agreeTerms(a, "Safe call lite terms"));

        assertTrue(MenuWait.until(() -> current(a) instanceof PurchaseServiceFragment));
        View checkout = current(a).getView();
        assertEquals("3,850", ((TextView) checkout.findViewById(R.id.totalCost)).getText().toString());
        assertEquals("3,300", ((TextView) checkout.findViewById(R.id.result_cost)).getText().toString());
        RecyclerView closeRows = checkout.findViewById(R.id.close_list);
        assertTrue(MenuWait.until(() -> closeRows.getChildCount() > 0));
        View manual = closeRows.getChildAt(0).findViewById(R.id.close_button);
        assertEquals(View.VISIBLE, manual.getVisibility());

        // Pay is refused while the manual-close service is still open.
        a.findViewById(R.id.settingButton).performClick();
        assertEquals(a.getString(R.string.smart_call_pick_close_need_close_manual_service, "T safe call"), ShadowToast.getTextOfLatestToast());
        manual.performClick();
        assertTrue(MenuWait.until(() -> !member.joined.contains("NA00004689")));
        assertTrue(MenuWait.until(() -> !closeRows.getChildAt(0).findViewById(R.id.close_button).isEnabled()));

        Thread.sleep(600); // the pay button is throttled to 500 ms
        a.findViewById(R.id.settingButton).performClick();
        assertTrue(MenuWait.until(() -> member.joined.contains(PICK)));
        assertEquals("[\"NA00005172\",\"NA00004805\"]", member.store.get("vaspass:" + PICK).toString());
        assertTrue(MenuWait.until(a::isFinishing));
        assertFalse(member.joined.contains("NA00005172")); // now part of the pack
    }

    /** A manual close the server refuses (the service was left meanwhile: GD704) offers a retry; the row stays open. */
    @Test
    public void refusedCloseOffersRetry() {
        member = ServiceJoinTest.loadServices("NA00004417"); // Choice call, which Call block makes the user leave by hand
        DorleTixJoinActivity a = Robolectric.setupActivity(DorleTixJoinActivity.class);
        RecyclerView rows = a.findViewById(R.id.service_list);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 3));
        row(rows, "TARS").performClick();
        row(rows, "Call block").performClick();
        a.findViewById(R.id.joinLayout).performClick(); // no terms to agree to: straight to checkout
        assertTrue(MenuWait.until(() -> current(a) instanceof PurchaseServiceFragment));
        RecyclerView closeRows = current(a).getView().findViewById(R.id.close_list);
        assertTrue(MenuWait.until(() -> closeRows.getChildCount() > 0));
        member.joined.remove("NA00004417"); // left elsewhere (on the carrier's web page) before the tap
        closeRows.getChildAt(0).findViewById(R.id.close_button).performClick();
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertEquals(a.getString(R.string.smart_call_pick_close_fail_msg, "Choice call"), MenuWait.message());
        assertTrue(closeRows.getChildAt(0).findViewById(R.id.close_button).isEnabled());
    }

    /** A chosen service held through a joined package (Call block in My smart call): the checkout says the package ends, and paying ends it. */
    @Test
    public void packageHoldingAChosenServiceEndsWithThePurchase() throws Exception {
        member = ServiceJoinTest.loadServices("NA00004350");
        DorleTixJoinActivity a = Robolectric.setupActivity(DorleTixJoinActivity.class);
        RecyclerView rows = a.findViewById(R.id.service_list);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 3));
        row(rows, "TARS").performClick(); // Call block comes chosen, as held already
        assertEquals("2", ((TextView) a.findViewById(R.id.serviceCount)).getText().toString());
        a.findViewById(R.id.joinLayout).performClick();
        assertTrue(MenuWait.until(() -> current(a) instanceof PurchaseServiceFragment));
        RecyclerView closeRows = current(a).getView().findViewById(R.id.close_list);
        assertTrue(MenuWait.until(() -> closeRows.getChildCount() == 1));
        assertTrue(((TextView) closeRows.getChildAt(0).findViewById(R.id.title_text)).getText().toString().startsWith("My smart call holds "));
        assertEquals(View.GONE, closeRows.getChildAt(0).findViewById(R.id.close_button).getVisibility());
        Thread.sleep(600); // the pay button is throttled to 500 ms
        a.findViewById(R.id.settingButton).performClick();
        assertTrue(MenuWait.until(() -> member.joined.contains(PICK)));
        assertFalse(member.joined.contains("NA00004350"));
        assertTrue(MenuWait.until(a::isFinishing)); // the app's answer: its toast, the service map reloaded, the screen closed
    }

    /** Agrees to the one service terms the screen asked for (TermsSmsActivity) and hands the answer back; returns the request code. */
    static int agreeTerms(android.app.Activity a, String title) throws InterruptedException {
        assertTrue(MenuWait.until(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        TermsSmsActivity t = Robolectric.buildActivity(TermsSmsActivity.class, asked.intent).setup().get();
        RecyclerView termRows = t.findViewById(R.id.recyclerView);
        assertTrue(MenuWait.until(() -> termRows.getChildCount() == 1));
        assertTrue(MenuWait.shows(termRows, title));
        termRows.getChildAt(0).findViewById(R.id.clickLayout).performClick();
        Thread.sleep(600); // the agree button ignores taps within 500 ms
        t.findViewById(R.id.btnRight).performClick();
        assertTrue(MenuWait.until(t::isFinishing));
        shadowOf(a).receiveResult(asked.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        return asked.requestCode;
    }

    static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            if (title.equals(((TextView) v.findViewById(R.id.serviceTitle)).getText().toString())) return v;
        }
        throw new AssertionError("no row " + title);
    }

    static androidx.fragment.app.Fragment current(DorleTixJoinActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.service_container);
    }
}
