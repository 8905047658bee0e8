/*
 * Checks the global menu's terms list. Logging in and running IntroActivity stores the server's
 * terms; ServiceTermsActivity then lists four rows, and tapping a row starts an activity whose
 * data URI describes the terms to show. The rows at positions 2 and 3 must carry terms_code TTC03
 * and TTC04, while the row at position 0 carries a title and no terms_code.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.globalmenu.ServiceTermsActivity;
import com.evdeto.vas.ui.intro.IntroActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPreferences;

/** The terms list opening terms detail, with the consent code only for TTC03/TTC04. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTermsTest {

    @Test
    public void termsListedInFixedOrderAndOpenDetail() throws Exception {
        TestAccount.login();
        // The list is built from the terms the intro stored, so the intro must run first, and the
        // wait on TTC04 keeps the screen from opening before they arrive.
        Robolectric.buildActivity(IntroActivity.class).setup(); // the intro stores the server's terms
        assertTrue(MenuWait.until(() -> AppPreferences.getTermsInfo("TTC04") != null));
        ServiceTermsActivity a = Robolectric.setupActivity(ServiceTermsActivity.class);
        RecyclerView list = a.findViewById(R.id.service_terms_recycler_view);
        // Four rows in this fixed order is what gives positions 2 and 3 their meaning in the
        // checks below.
        assertTrue(MenuWait.until(() -> list.getChildCount() == 4));
        assertTrue(MenuWait.shows(list.getChildAt(2), "Marketing messages"));
        assertTrue(MenuWait.shows(list.getChildAt(3), "Advertising push notices"));
        list.getChildAt(2).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read right
        // after that tap and cannot be confused with the next one.
        Intent optional = shadowOf(a).getNextStartedActivity();
        assertEquals("TTC03", optional.getData().getQueryParameter("terms_code"));
        list.getChildAt(3).performClick();
        assertEquals("TTC04", shadowOf(a).getNextStartedActivity().getData().getQueryParameter("terms_code"));
        list.getChildAt(0).performClick();
        Intent plain = shadowOf(a).getNextStartedActivity();
        assertEquals("Terms of service", plain.getData().getQueryParameter("title"));
        // A plain row is told apart by its title parameter and by having no consent code at all.
        assertNull(plain.getData().getQueryParameter("terms_code"));
    }
}
