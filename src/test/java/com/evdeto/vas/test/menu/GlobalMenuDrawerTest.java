package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;
import com.evdeto.vas.ui.globalmenu.RecommendAgencyActivity;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;
import com.galtanor.vas.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.util.Version;

/** Issue 7: the drawer menu, customer centre, open-source licences. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMenuDrawerTest {

    static View menu(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GlobalMenuFragment()).commitNow();
        MenuWait.until(() -> true);
        return host.findViewById(R.id.global_menu_close).getRootView();
    }

    @Test
    public void loggedOutShowsLoginPromptAndVersion() {
        TestAccount.phone();
        View v = menu(Robolectric.setupActivity(AppCompatActivity.class));
        assertEquals(View.VISIBLE, v.findViewById(R.id.global_menu_start_auth).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.global_menu_lockscreen).getVisibility());
        assertTrue(MenuWait.shows(v, Version.current().toString()));
    }

    @Test
    public void loggedInShowsMaskedNumberAndNewNoticeBadge() {
        TestAccount.login();
        AppPreferences.setHasNewNotice(true);
        View v = menu(Robolectric.setupActivity(AppCompatActivity.class));
        assertEquals(View.GONE, v.findViewById(R.id.global_menu_start_auth).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.global_menu_push).getVisibility());
        assertTrue(MenuWait.shows(v, "010-12**-56**"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.new_notice_badge).getVisibility());
    }

    @Test
    public void callCentreOpensDialerOn114() {
        TestAccount.login();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        menu(host).findViewById(R.id.global_menu_call_center).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:114", dial.getDataString());
    }

    @Test
    public void openSourceOpensStoredLicencePage() {
        TestAccount.login();
        TermsInfoDto licences = new TermsInfoDto();
        licences.code = "TTC05";
        licences.url = "http://127.0.0.1/oss.html";
        AppPreferences.saveTerms(Collections.singletonList(licences));
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        menu(host).findViewById(R.id.global_menu_open_source).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(),
                host.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertEquals(licences.url, open.getData().getQueryParameter("url"));
    }

    /** MENU-1/3: the agency row opens registration only while no agency name is stored; without TTC05 the licence row does nothing. */
    @Test
    public void agencyRowByStoredNameAndLicenceRowWithoutTerms() {
        TestAccount.login();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().remove("TermsUrlTTC05").commit();
        app.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE).edit().putString("RecommendAgencyName", "Dealer One").commit();
        AccountPreferences.init(app);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        View v = menu(host);
        View agency = v.findViewById(R.id.global_menu_recommend_agency);
        assertTrue(MenuWait.shows(agency, "Dealer One"));
        assertFalse(agency.isClickable());
        v.findViewById(R.id.global_menu_open_source).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        app.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE).edit().remove("RecommendAgencyName").commit();
        AccountPreferences.init(app);
        MenuWait.until(() -> agency.isClickable());
        assertFalse(MenuWait.shows(agency, "Dealer One"));
        agency.performClick();
        assertEquals(RecommendAgencyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
