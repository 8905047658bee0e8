package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.globalmenu.GlobalMenuFragment;
import com.evdeto.vas.ui.globalmenu.TermsDetailActivity;
import com.galtanor.vas.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
