package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.ui.service.dorletix.TermsSmsActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoPresenter;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Agreeing to the terms of the chosen services (TermAgreementDialog in TermsSmsActivity). */
@RunWith(RobolectricTestRunner.class)
public class TermAgreementTest {

    /** Joining T safe call, whose terms (TTC07) the catalogue holds, asks for them first: agree waits until the row is checked. */
    @Test
    public void agreeNeedsEveryServiceChecked() throws Exception {
        TermsSmsActivity a = termsOfTSafeCall();
        MenuWait.until(() -> a.findViewById(R.id.btnRight) != null);
        a.findViewById(R.id.btnRight).performClick();
        assertEquals(a.getString(R.string.terms_mandatory_check), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        assertTrue(MenuWait.until(() -> rows.getChildCount() == 1));
        assertTrue(MenuWait.shows(rows, "T safe call terms"));
        assertEquals(android.view.View.GONE, rows.getChildAt(0).findViewById(R.id.dial_section_line).getVisibility()); // no line under the last row
        rows.getChildAt(0).findViewById(R.id.clickLayout).performClick();
        Thread.sleep(600); // the agree button ignores taps within 500 ms
        a.findViewById(R.id.btnRight).performClick();
        MenuWait.until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Taps join on T safe call's page: the terms step the app opens. */
    static TermsSmsActivity termsOfTSafeCall() throws ReflectiveOperationException {
        ServiceJoinTest.loadServices();
        ServiceInfoActivity info = ServiceJoinTest.open("NA00004689");
        assertTrue(MenuWait.until(() -> MenuWait.shows(info.getWindow().getDecorView(), "T safe call")));
        // The page shows from the loaded services at once; join takes the terms only once the page's
        // own terms list has answered, which nothing on the page shows: wait for the presenter to hold it.
        java.lang.reflect.Field held = app.mvp.BaseFragment.class.getDeclaredField("presenter");
        held.setAccessible(true);
        ServiceInfoPresenter p = (ServiceInfoPresenter) held.get(ServiceJoinTest.current(info));
        assertTrue(MenuWait.until(() -> p.termsData.getValue() != null));
        info.findViewById(R.id.join_button).performClick(); // no caution: its terms come first
        assertTrue(MenuWait.until(() -> shadowOf(info).peekNextStartedActivityForResult() != null));
        return Robolectric.buildActivity(TermsSmsActivity.class, shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
    }
}
